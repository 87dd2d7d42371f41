/*
 * Receives the map-loaded Binder call and redraws the check-in map from a CallbackGroup that
 * carries the check-in, the activity and the view holder. On transaction code 1 it clears the
 * activity's map and adds a marker at the user's location and an iconed marker at the check-in
 * target. It draws a radius circle when the target has a radius and shows the distance text in
 * debug mode, then moves the camera to fit both markers. The map is touched only when the
 * activity's mapInstance is non-null. An exception while drawing is reported and shown as a
 * non-cancelable error dialog; it is not passed back to the Binder caller.
 */
package app.checkin.map;

import h.DialogParams;

import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;

import app.sequence.AppUtils;
import app.webview.GeoLocationCheckin;
import app.webview.WebViewDialogClickListener;
import app.webview.WebViewModel;

import binder.BinderStub;

import app.binding.CheckinViewHolder;

import com.google.android.gms.maps.CameraUpdateFactory;

import colors.CircleColors;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.common.internal.Preconditions;

import reporting.ErrorReporter;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

import A3.DialogBuilder;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.actions.CallbackGroup;

import java.text.DecimalFormat;

import checks.NullChecks;

import resourcehelpers.ColorLookup;
import resourcehelpers.ResourceAccess;

// Handles the map-loaded callback by drawing the check-in markers, radius and camera bounds.
public final class GeoCheckinMapCallback extends BinderStub {
    /**
     * Supplies the check-in data, activity and view holder that are read on every map-loaded call;
     * the casts in onTransact require its fields to hold exactly those types.
     */
    public final CallbackGroup state;

    public GeoCheckinMapCallback(CallbackGroup checkinState) {
        // Registers under the Maps map-loaded callback interface descriptor, so the Maps service
        // can reach this object through Binder.
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 3);
        this.state = checkinState;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Only code 1, the map-loaded notification, is handled; any other code returns false, so
        // that transaction counts as not handled.
        switch (code) {
            case 1:
                CallbackGroup checkinState = this.state;
                checkinState.getClass();
                int classInit = WebViewActivity.CLASS_INIT;
                // The casts and parameter checks here sit outside the try block, so a failure in
                // them is not turned into the error dialog.
                GeoLocationCheckin geoLocationCheckin = (GeoLocationCheckin) checkinState.geoLocationCheckin;
                NullChecks.checkParameter(geoLocationCheckin, "$appointmentCheckin");
                Location location = geoLocationCheckin.userLocation;
                GeoTrackingModel appointmentCheckinData = geoLocationCheckin.geoTrackingModel;
                WebViewActivity webViewActivity = (WebViewActivity) checkinState.activity;
                NullChecks.checkParameter(webViewActivity, "this$0");
                CheckinViewHolder checkinViewHolder = (CheckinViewHolder) checkinState.holder;
                NullChecks.checkParameter(checkinViewHolder, "$this_geoLocationCheckin");
                TextView textView = (TextView) checkinViewHolder.distanceText;
                try {
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    // Puts the builder in its empty state, with latitude extremes at opposite
                    // infinities and longitudes NaN, so the first include sets all four values.
                    boundsBuilder.minLatitude = Double.POSITIVE_INFINITY;
                    boundsBuilder.maxLatitude = Double.NEGATIVE_INFINITY;
                    boundsBuilder.westLongitude = Double.NaN;
                    boundsBuilder.eastLongitude = Double.NaN;
                    MarkerOptions markerOptions = new MarkerOptions();
                    // The user marker keeps the default icon; its position is also the first point
                    // of the camera bounds.
                    markerOptions.position = new LatLng(location.getLatitude(), location.getLongitude());
                    MarkerOptions markerOptions2 = new MarkerOptions();
                    markerOptions2.position = new LatLng(appointmentCheckinData.getLat(), appointmentCheckinData.getLong());
                    markerOptions2.icon = AppUtils.createBitmapDescriptor();
                    GoogleMap map = webViewActivity.mapInstance;
                    if (map != null) {
                        try {
                            if (false) {
                                throw new RemoteException();
                            }
                            // Clearing first removes markers and circles from an earlier load, so
                            // repeated callbacks don't stack duplicates.
                            map.clear();
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                        // In debug mode only, reveals the distance text and fills it with the
                        // target-to-user distance, formatted to at most two decimals: for example,
                        // 12.3456 becomes "12.35" and 7.0 becomes "7".
                        if (appointmentCheckinData.getDisplayDebugInfo()) {
                            textView.setVisibility(0);
                            WebViewModel viewModel = webViewActivity.getViewModel();
                            LatLng latLng = new LatLng(appointmentCheckinData.getLat(), appointmentCheckinData.getLong());
                            LatLng latLng2 = new LatLng(location.getLatitude(), location.getLongitude());
                            viewModel.getClass();
                            viewModel.distanceCalculator.getClass();
                            double distance = u1.b_2.g(latLng, latLng2);
                            String format = new DecimalFormat("#.##").format(distance);
                            NullChecks.checkExpression(format, "format(...)");
                            // The string resource takes the formatted number as its single format
                            // argument.
                            textView.setText(webViewActivity.getString(R.string.distance_info_title, format));
                        }
                        map.addMarker(markerOptions);
                        map.addMarker(markerOptions2);
                        // A null radius skips the circle entirely; otherwise the integer radius,
                        // in the meters CircleOptions uses, sizes a circle around the target.
                        Integer radius = appointmentCheckinData.getRadius();
                        if (radius != null) {
                            double intValue = radius.intValue();
                            CircleOptions circleOptions = new CircleOptions();
                            // Resets every option to a known value before the real center, radius
                            // and colors are set below; the initial stroke color is always
                            // replaced at the end.
                            circleOptions.center = null;
                            circleOptions.radius = 0.0d;
                            circleOptions.strokeWidth = 10.0f;
                            circleOptions.strokeColor = -16777216;
                            circleOptions.fillColor = 0;
                            circleOptions.zIndex = 0.0f;
                            circleOptions.visible = true;
                            circleOptions.clickable = false;
                            circleOptions.pattern = null;
                            circleOptions.center = new LatLng(appointmentCheckinData.getLat(), appointmentCheckinData.getLong());
                            circleOptions.radius = intValue;
                            int sdkInt = Build.VERSION.SDK_INT;
                            int strokeColor;
                            // From API 23 the colors come from CircleColors; older versions read
                            // colorPrimaryAlpha10 for the fill and colorPrimary for the stroke.
                            // Inside that branch the nested sdkInt >= 23 tests are false, so
                            // Resources.getColor is what runs there.
                            if (sdkInt >= 23) {
                                circleOptions.fillColor = CircleColors.fillColor(webViewActivity);
                                strokeColor = CircleColors.strokeColor(webViewActivity);
                            } else {
                                Resources resources = webViewActivity.getResources();
                                ThreadLocal threadLocal = ResourceAccess.scratchValue;
                                circleOptions.fillColor = sdkInt >= 23 ? ColorLookup.getColor(resources, R.color.colorPrimaryAlpha10, null) : resources.getColor(R.color.colorPrimaryAlpha10);
                                Resources resources2 = webViewActivity.getResources();
                                strokeColor = sdkInt >= 23 ? ColorLookup.getColor(resources2, R.color.colorPrimary, null) : resources2.getColor(R.color.colorPrimary);
                            }
                            circleOptions.strokeColor = strokeColor;
                            map.addCircle(circleOptions);
                        }
                        // Including both positions makes the camera frame the user and the target
                        // together; with two points included, the NaN check below passes.
                        boundsBuilder.include(markerOptions.position);
                        boundsBuilder.include(markerOptions2.position);
                        Preconditions.checkState(!Double.isNaN(boundsBuilder.westLongitude), "no included points");
                        // The southwest corner takes the minimum latitude and the west longitude;
                        // the northeast corner takes the maximum latitude and the east longitude.
                        LatLngBounds latLngBounds = new LatLngBounds(new LatLng(boundsBuilder.minLatitude, boundsBuilder.westLongitude), new LatLng(boundsBuilder.maxLatitude, boundsBuilder.eastLongitude));
                        int widthPixels = webViewActivity.getResources().getDisplayMetrics().widthPixels;
                        int heightPixels = webViewActivity.getResources().getDisplayMetrics().heightPixels;
                        // Pads the camera bounds by a tenth of the shorter screen side.
                        int padding = (widthPixels > heightPixels ? heightPixels : widthPixels) / 10;
                        // For a 1080 by 2340 display, the padding is 1080 / 10 = 108 pixels on
                        // each side.
                        map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
                    }
                } catch (Exception e) {
                    webViewActivity.getViewModel().getClass();
                    // A failure anywhere in drawing is recorded with the error reporter before the
                    // dialog is shown; the transaction still completes normally afterwards.
                    ErrorReporter.getInstance().recordException(e);
                    DialogBuilder dialogBuilder = new DialogBuilder(webViewActivity, 2131951617);
                    DialogParams params = (DialogParams) dialogBuilder.params;
                    // Because the dialog cannot be cancelled, it closes only through its positive
                    // button, whose listener receives the activity and 0.
                    params.cancelable = false;
                    params.title = webViewActivity.getString(R.string.tracking_debug_error_title);
                    params.message = webViewActivity.getString(R.string.tracking_debug_error_message);
                    dialogBuilder.setPositiveButton(R.string.check_in_error_close, new WebViewDialogClickListener(webViewActivity, 0));
                    dialogBuilder.show();
                }
                // Code 1 always replies with no exception, including after the error dialog has
                // been shown.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
