/*
 * Adapts a Kotlin one-argument function to RxJava's Function and Consumer interfaces, so one
 * object can be handed to either a mapping or a subscribing operator. The kind code picks which
 * cast apply puts on the function's result. In accept, every kind runs the same body. Both methods
 * reject a null function at call time, and apply also rejects a null argument.
 */
package timeworked.ui;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import de.norvevio.mystaffpilot.models.api.TabItemModel;

import io.reactivex.rxjava3.core.SingleSource;

import java.util.List;

public final class FunctionAdapter implements Function, Consumer {
    /**
     * Selects the result cast in apply; any int is accepted, and unlisted values fall to the List
     * cast.
     */
    public final int kind;
    public final Function1 function;

    /**
     * obj must be a Function1 or null; anything else throws ClassCastException here, while null
     * passes the cast and only fails at the first apply or accept.
     */
    public FunctionAdapter(int kind, Object obj) {
        this.kind = kind;
        this.function = (Function1) obj;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 2 and 19 expect a SingleSource, 3 a GeoTrackingAvailable, 14 a TabItemModel, and
        // every other kind a List; a result of another type throws ClassCastException, and a null
        // result passes the cast unchanged.
        switch (this.kind) {
            case 2:
                // $tmp0 is the name reported if the wrapped function is null.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) this.function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                // Fits a function such as GeoTrackingLocationLambda with kind 0, which builds a
                // GeoTrackingAvailable from a Location.
                return (GeoTrackingAvailable) this.function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (TabItemModel) this.function.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) this.function.invoke(obj);
            // Example: kind 0 wrapping a function that returns an ArrayList passes this cast; if
            // it returned a String the call would fail.
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) this.function.invoke(obj);
        }
    }

    @Override
    public void accept(Object obj) {
        // Every case from 0 to 27 and the default run identical steps, so kind has no effect here:
        // the function is invoked and its result dropped. Unlike apply, a null argument is not
        // checked and reaches the function as is.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 2:
            case 3:
            case 14:
            case 19:
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }
}
