package p4;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/** Stand-in for Koin's getKoinScope (AndroidKoinScopeExt) under its shrunk name. */
public final class c_2 {
    private c_2() {
    }

    public static a6.a_2 i(ComponentCallbacks owner) {
        return new a6.a_2(AndroidKoinScopeExtKt.getKoinScope(owner));
    }
}
