/*
 * Three observer callbacks of the tracking tab. They read the fragment's map (host) and context at
 * call time instead of capturing them, so an update arriving while the map is not ready, or while
 * the fragment is detached, is simply skipped. All camera moves share one zoom level.
 */
package app.tracking;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.pos.PosPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tracking tab's map and event callbacks; kind 0 centres the map on a coordinate event, 1 opens
 * the POS app on the page an event names, 2 draws the MapState: a pin at the job, or none.
 */
public final class HostLambda implements Function1<Object, Unit> {
    /**
     * The zoom is used both for camera events and for centring on a drawn pin.
     */
    public static final float JOB_ZOOM = 15f;

    public final TrackingFragment fragment;
    public final int kind;

    public HostLambda(TrackingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        GoogleMap map = fragment.host;
        switch (kind) {
            case 0:
                // Events that arrive before the map exists are dropped, not queued.
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom((LatLng) value, JOB_ZOOM));
                }
                break;
            case 1: {
                Context context = fragment.getContext();
                // Without a context, no other app can be launched, so the event is ignored.
                if (context != null) {
                    fragment.getViewModel().launchPosApp(context, (PosPage) value);
                }
                break;
            }
            default:
                if (map != null) {
                    // Clearing first removes the previous pin, so Reset leaves an empty map and
                    // ShowLatLng leaves exactly one pin.
                    map.clear();
                    if (value instanceof ShowLatLng) {
                        LatLng latLng = ((ShowLatLng) value).latLng;
                        map.addMarker(new MarkerOptions().position(latLng));
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, JOB_ZOOM));
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
