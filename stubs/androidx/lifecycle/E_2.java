package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.MediatorLiveData under its shrunk name: a source is observed only
 * while this LiveData is active, as MediatorLiveData does.
 */
public class E_2<T> extends F_2<T> {
    private final MediatorLiveData<T> mediator = new MediatorLiveData<>();
    private final Observer<T> relay = this::setValue;

    public final <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        mediator.addSource(source, onChanged);
    }

    @Override
    protected void onActive() {
        mediator.observeForever(relay);
    }

    @Override
    protected void onInactive() {
        mediator.removeObserver(relay);
    }
}
