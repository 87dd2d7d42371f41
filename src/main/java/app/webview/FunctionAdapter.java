package app.webview;

/**
 * Adapts a one-argument function. The lambda passed in must implement a5.l_2, or the constructor
 * throws ClassCastException.
 */
public final class FunctionAdapter implements v4.c_2, v4.d_2 {
    public final int kind;
    public final a5.l_2 function;

    public FunctionAdapter(b5.i lambda, int kind) {
        this.kind = kind;
        this.function = (a5.l_2) lambda;
    }

    @Override
    public Object a(Object object) {
        a5.l_2 function = this.function;
        b5.h_2.f(function, "$tmp0");
        b5.h_2.f(object, "p0");
        // The result is cast to GeoLocationCheckin, so the wrapped function must return one or
        // null.
        return (GeoLocationCheckin) function.i(object);
    }

    @Override
    public void c(Object object) {
        // Every kind forwards the object to the function in the same way.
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
