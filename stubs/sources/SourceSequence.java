package sources;

/** Stub: another invented name for kotlin.sequences.Sequence, for the sources the sequence copies wrap. */
public interface SourceSequence extends app.sequence.ObjectSequence {
}
