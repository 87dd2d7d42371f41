package app.tabs;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData observer that forwards to a Kotlin callback. Identity depends only on the callback,
 * never on index.
 */
public final class ObserverWrapper implements Observer {
    public final Function1 callback;

    public final int index;

    public ObserverWrapper(int index, Function1 callback) {
        super();
        this.index = index;
        this.callback = callback;
    }

    /**
     * Every index takes the same path, passing value to callback unchanged.
     */
    @Override
    public void onChanged(Object value) {
        switch (this.index) {
            case 0: 
		    case 1: {
                this.callback.invoke(value);
                return;
            }
            case 2: {
                this.callback.invoke(value);
                return;
            }
		    case 3: {
			    this.callback.invoke(value);
			    return;
		    }
		    case 4: {
			    this.callback.invoke(value);
			    return;
		    }
		    case 5: {
			    this.callback.invoke(value);
			    return;
		    }
		    case 6: {
			    this.callback.invoke(value);
			    return;
		    }
		    case 7: {
			    this.callback.invoke(value);
			    return;
		    }
		    case 8: {
			    this.callback.invoke(value);
			    return;
		    }
		    case 9: {
			    this.callback.invoke(value);
			    return;
		    }
            default: {
                this.callback.invoke(value);
            }
        }
    }

    /**
     * Two wrappers are equal when their callbacks are equal, using null-safe comparison. Wrappers
     * with different index values but the same callback still count as equal. So a collection
     * keyed by observer holds one entry for them.
     */
    @Override
    public final boolean equals(Object other) {
        switch (this.index) {
		    case 0: {
                // Anything that is not an ObserverWrapper, including null, is never equal.
                boolean result = !(other instanceof Observer)
                        || !(other instanceof ObserverWrapper) ? false
                        : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

                return result;
		    }
            case 1: {
                boolean result = !(other instanceof Observer)
                    || !(other instanceof ObserverWrapper) ? false
                    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

                return result;
            }
            case 2: {
                boolean result = !(other instanceof Observer)
                    || !(other instanceof ObserverWrapper) ? false
                    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

                return result;
            }
		    case 3: {
			    boolean result = !(other instanceof Observer)
					    || !(other instanceof ObserverWrapper) ? false
					    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

			    return result;
		    }
		    case 4: {
			    boolean result = !(other instanceof Observer)
					    || !(other instanceof ObserverWrapper) ? false
					    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

			    return result;
		    }
		    case 5: {
			    boolean result = !(other instanceof Observer)
					    || !(other instanceof ObserverWrapper) ? false
					    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

			    return result;
		    }
		    case 6: {
			    boolean result = !(other instanceof Observer)
					    || !(other instanceof ObserverWrapper) ? false
					    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

			    return result;
		    }
		    case 7: {
			    boolean result = !(other instanceof Observer)
					    || !(other instanceof ObserverWrapper) ? false
					    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

			    return result;
		    }
		    case 8: {
			    boolean result = !(other instanceof Observer)
					    || !(other instanceof ObserverWrapper) ? false
					    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

			    return result;
		    }
		    case 9: {
			    boolean result = !(other instanceof Observer)
					    || !(other instanceof ObserverWrapper) ? false
					    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

			    return result;
		    }
            default: {
                boolean result = !(other instanceof Observer)
                    || !(other instanceof ObserverWrapper) ? false
                    : Intrinsics.areEqual(this.getCallback(), (((ObserverWrapper) other)).getCallback());

                return result;
            }
        }
    }

    /**
     * Returns the same callback for every index.
     */
    public final Function1 getCallback() {
        switch (this.index) {
		    case 0: {
                return this.callback;
		    }
            case 1: {
                return this.callback;
            }
            case 2: {
                return this.callback;
            }
		    case 3: {
			    return this.callback;
		    }
		    case 4: {
			    return this.callback;
		    }
		    case 5: {
			    return this.callback;
		    }
		    case 6: {
			    return this.callback;
		    }
		    case 7: {
			    return this.callback;
		    }
		    case 8: {
			    return this.callback;
		    }
		    case 9: {
			    return this.callback;
		    }
            default: {
                return this.callback;
            }
        }
    }

    /**
     * Hashes only the callback so that it stays consistent with equals. A null callback throws
     * NullPointerException here, although equals tolerates it.
     */
    @Override
    public final int hashCode() {
        switch (this.index) {
		    case 0: {
                return this.callback.hashCode();
		    }
            case 1: {
                return this.callback.hashCode();
            }
            case 2: {
                return this.callback.hashCode();
            }
		    case 3: {
			    return this.callback.hashCode();
		    }
		    case 4: {
			    return this.callback.hashCode();
		    }
		    case 5: {
			    return this.callback.hashCode();
		    }
		    case 6: {
			    return this.callback.hashCode();
		    }
		    case 7: {
			    return this.callback.hashCode();
		    }
		    case 8: {
			    return this.callback.hashCode();
		    }
		    case 9: {
			    return this.callback.hashCode();
		    }
            default: {
                return this.callback.hashCode();
            }
        }
    }
}
