package r;

/**
 * Stub: the obfuscated name of androidx.collection's SparseArrayCompat as the view-model copy
 * reaches its package-private values (p) and size (q); a plain class with those fields.
 */
public final class l_2 {
    public Object[] p = new Object[10];
    public int q;
}
