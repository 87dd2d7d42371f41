package d2;

/**
 * Stub: a shrunk, merged class of the libraries; kind 16 is the view-model factory of
 * androidx.loader's LoaderViewModel, which the view-model copy only creates.
 */
public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
