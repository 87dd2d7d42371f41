package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.MutableLiveData under its shrunk name: k setValue, i postValue,
 * d getValue, e observe.
 */
public class F_2<T> extends MutableLiveData<T> {
    public F_2() {
        super();
    }

    public final void k(T value) {
        setValue(value);
    }

    public final void i(T value) {
        postValue(value);
    }

    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
