/*
 * A single callback that receives one Location per call.
 */
package app.location;

import android.location.Location;

/**
 * Something that receives location fixes (O4.a_2 case 12 hands one on).
 */
public interface LocationProvider {
    void onLocationResult(Location location);
}
