package app.tabs;

import k0.w_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment it was built with for every index. TabsFragment passes itself, so that
 * fragment becomes the owner provider.
 */
public final class FragmentSupplier extends Lambda implements Function0 {
    public final w_2 fragment;

    public final int index;

    public FragmentSupplier(int index, w_2 fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
		    case 0: {
			    return this.fragment;
		    }
            case 1: {
                return this.fragment;
            }
            case 2: {
                return this.fragment;
            }
		    case 3: {
			    return this.fragment;
		    }
		    case 4: {
			    return this.fragment;
		    }
            default : {
                return this.fragment;
            }
        }
    }
}
