package k0;

import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for androidx.fragment.app.BackStackRecord under its shrunk name: q the manager, g
 * mAddToBackStack, b addOp; the ops go to a real FragmentTransaction of that manager.
 */
public final class a_2 {
    public final N_2 q;
    public final FragmentTransaction transaction;
    public boolean g;

    public a_2(N_2 manager) {
        this.q = manager;
        this.transaction = manager.manager.beginTransaction();
    }

    /**
     * Only detach and attach pass, and other commands, add included, throw, whereas
     * BackStackRecord.addOp queues any op.
     */
    public final void b(U_2 op) {
        switch (op.a) {
            case 6:
                transaction.detach(op.b);
                break;
            case 7:
                transaction.attach(op.b);
                break;
            default:
                throw new IllegalArgumentException("Unsupported op " + op.a);
        }
    }
}
