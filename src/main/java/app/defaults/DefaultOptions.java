/*
 * Supplies one shared Api.ApiOptions value, INSTANCE; any two DefaultOptions objects compare equal
 * and share one fixed hash code, so all instances are treated as the same options.
 */
package app.defaults;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class DefaultOptions implements Api.ApiOptions {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Each comparison is of null with null, so this branch always returns true once obj is a
        // DefaultOptions.
        if (Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array, so every instance returns the same constant.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
