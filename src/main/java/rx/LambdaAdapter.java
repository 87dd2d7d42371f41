/*
 * Lets one Kotlin Function1 serve as both an Rx Consumer and an Rx Function.
 */
package rx;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts one Function1 to Rx Consumer and Function, so a view model's merged lambda can be handed
 * to subscribe or map. kind only tells the merged call sites apart.
 */
public final class LambdaAdapter implements Consumer, Function {
    public final Function1 function;
    public final int kind;

    public LambdaAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // The function's result is dropped here; apply returns it.
        function.invoke(value);
    }

    @Override
    public Object apply(Object value) {
        // Rx map rejects a null result, so a function used through apply must return non-null.
        return function.invoke(value);
    }
}
