package k1;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Stub: the obfuscated name of Play services' DynamiteModule.VersionPolicy.IVersions, whose zza and
 * zzb the copy names a and b; it is the real interface, each handing on.
 */
public interface c_2 extends DynamiteModule.VersionPolicy.IVersions {
    int a(Context context, String moduleId);

    int b(Context context, String moduleId, boolean forceStaging);

    @Override
    default int zza(Context context, String moduleId) {
        return a(context, moduleId);
    }

    @Override
    default int zzb(Context context, String moduleId, boolean forceStaging) {
        return b(context, moduleId, forceStaging);
    }
}
