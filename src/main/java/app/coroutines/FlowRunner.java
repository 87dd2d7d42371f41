/*
 * Exposes a Flow through getContext and a suspending run that takes an a5.p_2 transform.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface FlowRunner {
    Flow getContext();

    Object run(a5.p_2 transform, Continuation continuation);
}
