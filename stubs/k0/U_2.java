package k0;

/** Stand-in for FragmentTransaction.Op under its shrunk name: a command (1 add, 6 detach, 7 attach) and its fragment. */
public final class U_2 {
    public final int a;
    public final w_2 b;

    public U_2(int command, w_2 fragment) {
        this.a = command;
        this.b = fragment;
    }
}
