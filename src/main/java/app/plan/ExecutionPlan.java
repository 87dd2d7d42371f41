package app.plan;

import p3.n_2;

import w3.b_2;

/**
 * The fields are final, but steps keeps the caller's array, so later element changes show here.
 */
public final class ExecutionPlan {

    public final b_2 spec;

    public final n_2[] steps;

    public final boolean enabled;

    public final int retries;

    public final int timeoutMs;

    public ExecutionPlan(b_2 spec, n_2[] steps, boolean enabled, int retries, int timeoutMs) {
        this.spec = spec;
        this.steps = steps;
        this.enabled = enabled;
        this.retries = retries;
        this.timeoutMs = timeoutMs;
    }
}
