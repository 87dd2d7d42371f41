package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Transformations under its shrunk name: d = distinctUntilChanged. */
public final class Z_2 {
    private Z_2() {
    }

    public static <T> E_2<T> d(LiveData<T> source) {
        E_2<T> result = new E_2<>();
        final boolean[] first = {true};
        result.addSource(source, value -> {
            T previous = result.getValue();
            if (first[0] || (previous == null && value != null) || (previous != null && !previous.equals(value))) {
                first[0] = false;
                result.setValue(value);
            }
        });
        return result;
    }
}
