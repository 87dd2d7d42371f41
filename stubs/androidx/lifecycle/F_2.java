package androidx.lifecycle;

/**
 * Stub: the obfuscated name of MutableLiveData, whose members were renamed by their alphabetical
 * order (d = getValue, e = observe, i = postValue, k = setValue); each hands on to the real
 * MutableLiveData.
 */
public class F_2<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void i(T value) {
        postValue(value);
    }

    public void k(T value) {
        setValue(value);
    }
}
