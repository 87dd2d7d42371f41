package app.coroutines;

/** The DataStore copy's state once data has been read (androidx.datastore.core.Data). */
public final class SuccessState extends FlowState {
}
