package app.appointments;

import de.norvevio.mystaffpilot.models.NullableWrapper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Response;

/**
 * Adapts one Function1 to Rx Consumer and Function. kind only affects the cast applied in apply.
 */
public final class FunctionAdapter implements Consumer, Function {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(Lambda function, int kind) {
        this.kind = kind;
        this.function = (Function1) function;
    }

    @Override
    public void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // obj must be non-null here, whereas accept and f pass null through.
        Intrinsics.checkNotNullParameter(obj, "p0");
        // result type depends on which adapter this instance stands for
        switch (this.kind) {
            case 9:
                return (NullableWrapper) function1.invoke(obj);
            case 20:
                return (Boolean) function1.invoke(obj);
            case 23:
                return (Response) function1.invoke(obj);
            case 24:
                return (kotlin.Pair) function1.invoke(obj);
            case 28:
                return (java.util.ArrayList) function1.invoke(obj);
            default:
                return (Single) function1.invoke(obj);
        }
    }

    public void f(Object obj){
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
