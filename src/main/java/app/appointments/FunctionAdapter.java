package app.appointments;

import de.norvevio.mystaffpilot.models.NullableWrapper;

import t5.y_2;

import a5.Function1;

import b5.Intrinsics;

/**
 * Adapts one Function1 to three callback interfaces. kind only affects the cast applied in a.
 */
public final class FunctionAdapter implements v4.c_2, v4.d_2, D1.f_2 {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(b5.i function, int kind) {
        this.kind = kind;
        this.function = (Function1) function;
    }

    @Override
    public void c(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public Object a(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // obj must be non-null here, whereas c and f pass null through.
        Intrinsics.checkNotNullParameter(obj, "p0");
        // result type depends on which adapter this instance stands for
        switch (this.kind) {
            case 9:
                return (NullableWrapper) function1.invoke(obj);
            case 20:
                return (Boolean) function1.invoke(obj);
            case 23:
                return (y_2) function1.invoke(obj);
            case 24:
                return (N4.g_2) function1.invoke(obj);
            default:
                return (r4.k_2) function1.invoke(obj);
        }
    }

    @Override
    public void f(Object obj){
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
