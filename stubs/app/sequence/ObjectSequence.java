package app.sequence;

/** Stub: the name the sequence copies use for kotlin.sequences.Sequence; it is the real interface. */
public interface ObjectSequence extends kotlin.sequences.Sequence<Object> {
}
