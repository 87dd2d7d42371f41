package b5;

import kotlin.jvm.internal.TypeIntrinsics;

/** Stub: the obfuscated name of kotlin.jvm.internal.TypeIntrinsics; a hands on to beforeCheckcastToFunctionOfArity. */
public final class q {
    private q() {
    }

    public static Object a(int arity, Object value) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }
}
