package k0;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for a Fragment's view LifecycleOwner under its shrunk name; hands on to the real owner. */
public final class V_2 implements LifecycleOwner {
    public final LifecycleOwner owner;

    public V_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }
}
