/*
 * Wraps one stored function object so it can serve as both an RxJava Function and a Consumer.
 * apply passes the input to the function's i method and casts the result to GeoLocationCheckin.
 * accept calls i and drops the result. The constructor casts its argument to a5.l_2, so an
 * argument of any other type fails with ClassCastException at construction.
 */
package app.webview;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class FunctionAdapter implements Function<Object, Object>, Consumer<Object> {
    public final int kind;
    public final a5.l_2 function;

    public FunctionAdapter(b5.i lambda, int kind) {
        this.kind = kind;
        this.function = (a5.l_2) lambda;
    }

    @Override
    public Object apply(Object object) {
        a5.l_2 function = this.function;
        b5.h_2.f(function, "$tmp0");
        b5.h_2.f(object, "p0");
        // The cast means apply only succeeds when i returns a GeoLocationCheckin or null; any
        // other result throws ClassCastException here.
        return (GeoLocationCheckin) function.i(object);
    }

    @Override
    public void accept(Object object) {
        // Every branch, default included, runs the same call, so kind does not change what accept
        // does.
        switch (kind) {
            case 0: {
                a5.l_2 function = this.function;
                b5.h_2.f(function, "$tmp0");
                function.i(object);
            }
            break;
            case 1: {
                a5.l_2 function = this.function;
                b5.h_2.f(function, "$tmp0");
                function.i(object);
            }
            break;
            case 2: {
                a5.l_2 function = this.function;
                b5.h_2.f(function, "$tmp0");
                function.i(object);
            }
            break;
            case 3: {
                a5.l_2 function = this.function;
                b5.h_2.f(function, "$tmp0");
                function.i(object);
            }
            break;
            default: {
                a5.l_2 function = this.function;
                b5.h_2.f(function, "$tmp0");
                function.i(object);
            }
            break;
        }
    }
}
