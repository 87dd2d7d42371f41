/*
 * One listener class serves every route and event button of the tracking tab, and onClick branches
 * on kind. Kinds 0, 4, 5, 6 and 7 act at once. The remaining kinds read the view model's current
 * map state and build a route only when it is a ShowLatLng, so the route always targets the pin
 * the map shows.
 */
package app.tracking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import app.observers.Event;
import app.pos.PosPage;

import de.norvevio.mystaffpilot.R;

/**
 * The tracking tab's route buttons: 0 Cancel closes the choices, 1 Apple Maps, 2 Google Maps and
 * 3 Waze open a route to the job, 4 (the navigation button) opens the choices; 5 the sibling button
 * switches to the other appointment; 6 and 7 (the event actions) open the POS app on its home and
 * sales page.
 */
public final class DispatchLambda implements View.OnClickListener {
    public final TrackingFragment fragment;
    public final int kind;

    public DispatchLambda(TrackingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A null binding means the fragment's views are gone; every click is ignored then, even
        // for kinds that would not touch a view.
        if (fragment.binding == null) {
            return;
        }
        if (kind == 5) {
            fragment.getViewModel().switchAppointment();
            return;
        }
        if (kind == 6 || kind == 7) {
            // The page is wrapped in an Event before it is posted to eventState; kind 6 sends Home
            // and kind 7 sends Sales.
            fragment.getViewModel().eventState.setValue(new Event<>(kind == 6 ? PosPage.Home : PosPage.Sales));
            return;
        }
        if (kind == 0 || kind == 4) {
            fragment.binding.directionButtons.setVisibility(kind == 4 ? View.VISIBLE : View.GONE);
            return;
        }
        // Every kind not handled above is a route request. Without a ShowLatLng there is no
        // destination, and a toast says so instead.
        Object state = fragment.getViewModel().mapLive.getValue();
        Context context = view.getContext();
        if (!(state instanceof ShowLatLng)) {
            Toast.makeText(context, context.getString(R.string.tracking_no_route_target), Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng target = ((ShowLatLng) state).latLng;
        // The coordinates are joined as "lat,long", for example "52.52,13.405", the destination
        // form that all three route URLs take.
        String destination = target.latitude + "," + target.longitude;
        String uri;
        switch (kind) {
            case 1:
                uri = "https://maps.apple.com/?daddr=" + destination;
                break;
            case 2:
                uri = "https://www.google.com/maps/dir/?api=1&destination=" + destination;
                break;
            // The default case serves kind 3 and any other unhandled kind.
            default:
                uri = "https://waze.com/ul?ll=" + destination + "&navigate=yes";
                break;
        }
        // The choices close before the launch, so they are already gone when the user returns.
        fragment.binding.directionButtons.setVisibility(View.GONE);
        try {
            // When no installed app handles the URL, startActivity throws
            // ActivityNotFoundException, and a toast is shown instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.tracking_no_route_app), Toast.LENGTH_SHORT).show();
        }
    }
}
