/*
 * When the map finishes loading, the callback builds a GeoCheckinMapCallback around itself. It
 * triggers that callback through onTransact with transaction code 1 and two freshly obtained,
 * empty parcels.
 */
package app.actions;

import android.os.Parcel;

import app.checkin.map.GeoCheckinMapCallback;

import com.google.android.gms.maps.GoogleMap;

/**
 * The web screen's map-loaded callback (kind 5): once the map has loaded, GeoCheckinMapCallback
 * draws the location check-in (geoLocationCheckin) on the activity's map and the holder's check-in
 * bar.
 */
public final class CallbackGroup implements GoogleMap.OnMapLoadedCallback {
    public final Object geoLocationCheckin;
    public final Object activity;
    public final Object holder;
    public final int kind;

    public CallbackGroup(Object geoLocationCheckin, Object activity, Object holder, int kind) {
        this.geoLocationCheckin = geoLocationCheckin;
        this.activity = activity;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onMapLoaded() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            new GeoCheckinMapCallback(this).onTransact(1, data, reply);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
