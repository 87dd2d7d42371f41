package app.coroutines;

/**
 * State of the DataStore copy (androidx.datastore.core.State, which is package-private and sealed,
 * so the copies cannot extend it): FlowNone, SuccessState or FlowFailure.
 */
public abstract class FlowState {
}
