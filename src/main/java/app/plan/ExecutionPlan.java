package app.plan;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * The fields are final, but steps keeps the caller's array, so later element changes show here.
 */
public final class ExecutionPlan {

    public final BitMatrix spec;

    public final ResultPoint[] steps;

    public final boolean enabled;

    public final int retries;

    public final int timeoutMs;

    public ExecutionPlan(BitMatrix spec, ResultPoint[] steps, boolean enabled, int retries, int timeoutMs) {
        this.spec = spec;
        this.steps = steps;
        this.enabled = enabled;
        this.retries = retries;
        this.timeoutMs = timeoutMs;
    }
}
