package N4;

import kotlin.Lazy;

/** Stand-in for kotlin.Lazy under its shrunk name; hands on to the real Lazy. */
public final class e_2<T> implements Lazy<T> {
    public final Lazy<T> lazy;

    public e_2(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
