package camera;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stub: the shrunk name of Play services' CameraUpdateFactory (forBounds = newLatLngBounds); hands on to it. */
public final class CameraUpdates {
    private CameraUpdates() {
    }

    public static CameraUpdate forBounds(LatLngBounds bounds, int padding) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }
}
