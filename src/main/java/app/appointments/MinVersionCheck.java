/*
 * Returns true when the server's minimum Android version is above the fixed value 112: a minimum
 * of 113 gives true, and 112 or less gives false.
 */
package app.appointments;

import de.norvevio.mystaffpilot.models.api.VersionCode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MinVersionCheck extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        VersionCode it = (VersionCode) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(112 < it.getMinAndroidVersion());
    }

    public MinVersionCheck(int arity) {
        super(arity);
    }
}
