package p3;

import com.google.zxing.ResultPoint;

/** Stub: the obfuscated name of zxing's ResultPoint; it is the real class. */
public class n_2 extends ResultPoint {
    public n_2(float x, float y) {
        super(x, y);
    }
}
