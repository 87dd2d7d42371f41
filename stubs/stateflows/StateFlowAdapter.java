package stateflows;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stub: the shrunk name of kotlinx-coroutines' ReadonlyStateFlow (asStateFlow); kind only tells the
 * call sites apart, every member hands on to the wrapped StateFlow.
 */
public final class StateFlowAdapter<T> implements StateFlow<T> {
    private final StateFlow<T> flow;

    public StateFlowAdapter(int kind, StateFlow<T> flow) {
        this.flow = flow;
    }

    @Override
    public T getValue() {
        return flow.getValue();
    }

    @Override
    public List<T> getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
