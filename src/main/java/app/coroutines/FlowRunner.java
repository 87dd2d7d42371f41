package app.coroutines;

public interface FlowRunner {
    m5.b_2 getContext();

    /**
     * The result may come back directly or later through continuation; callers must handle both.
     */
    Object run(a5.p_2 transform, R4.d_2 continuation);
}
