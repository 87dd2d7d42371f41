package k0;

import androidx.fragment.app.FragmentManager;

/** Stand-in for androidx.fragment.app.FragmentManager under its shrunk name (B = execSingleAction). */
public final class N_2 {
    public final FragmentManager manager;

    public N_2(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Unlike execSingleAction, both commit calls throw when the transaction was added to the back
     * stack.
     */
    public final void B(a_2 transaction, boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.transaction.commitNowAllowingStateLoss();
        } else {
            transaction.transaction.commitNow();
        }
    }
}
