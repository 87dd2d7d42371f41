package app.coroutines;

/**
 * Message of the DataStore copy's actor (SingleProcessDataStore.Message, a private class of the
 * library); FlowUpdate is its update message.
 */
public abstract class ViewState {
}
