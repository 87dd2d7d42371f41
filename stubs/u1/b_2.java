package u1;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stub: the obfuscated name of the maps utilities' SphericalUtil; g (computeDistanceBetween, in
 * metres) hands on to android.location.Location.distanceBetween.
 */
public final class b_2 {
    private b_2() {
    }

    public static double g(LatLng from, LatLng to) {
        float[] results = new float[1];
        // This measures on an ellipsoid, while SphericalUtil measures on a sphere, so the values
        // differ slightly.
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
