package app.plan;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * The fields are final, but points keeps the caller's array, so later element changes show here.
 */
public final class ExecutionPlan {

    public final BitMatrix bits;

    public final ResultPoint[] points;

    public final boolean enabled;

    public final int retries;

    public final int timeoutMs;

    public ExecutionPlan(BitMatrix bits, ResultPoint[] points, boolean enabled, int retries, int timeoutMs) {
        this.bits = bits;
        this.points = points;
        this.enabled = enabled;
        this.retries = retries;
        this.timeoutMs = timeoutMs;
    }
}
