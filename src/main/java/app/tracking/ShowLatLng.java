/*
 * A MapState that carries one position for the map. Equality, hash and text use only latLng. As a
 * result, a repeated ShowLatLng with an equal position is not re-delivered by the
 * distinctUntilChanged mapLive.
 */
package app.tracking;

import com.google.android.gms.maps.model.LatLng;

public final class ShowLatLng extends MapState {
    public final LatLng latLng;

    public ShowLatLng(LatLng latLng) {
        b5.h_2.f(latLng, "latLng");
        this.latLng = latLng;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof ShowLatLng))
            return false;
        else {
            ShowLatLng that = (ShowLatLng)other;
            return b5.h_2.a(this.latLng, that.latLng);
        }
    }

    @Override
    public final int hashCode() {
        return this.latLng.hashCode();
    }

    @Override
    public final String toString() {
        return "Show(latLng=" + this.latLng + ")";
    }
}
