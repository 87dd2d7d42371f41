package w3;

import com.google.zxing.common.BitMatrix;

/** Stub: the obfuscated name of zxing's BitMatrix (a final class, so held here); no member of it is called. */
public final class b_2 {
    public final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
    }
}
