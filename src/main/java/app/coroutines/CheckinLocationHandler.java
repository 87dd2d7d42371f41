package app.coroutines;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import checkin.photo.UploadState;

import androidx.fragment.app.Fragment;
import de.norvevio.mystaffpilot.checkinphoto.CheckinPhotoActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import timeworked.state.StateOwner;
import timeworked.ui.GeoTrackingState;

/**
 * The collectors of the tracking screens in one class; kind picks the body: 1 hands check-in states
 * to a StateOwner, 2 takes the time-worked bar's geolocation results (TimeWorkedFragment), 4 draws
 * the check-in photo upload state (CheckinPhotoActivity). (The one-second tick of the time-worked
 * bar, kind 3, is collected in pollingCoroutine itself.)
 */
public final class CheckinLocationHandler implements FlowCollector<Object> {
    /** Request code of the location permission asked for by kind 2 (TimeWorkedFragment answers it). */
    public static final int LOCATION_REQUEST_CODE = 1112;
    public final int kind;
    public final Object owner;

    public CheckinLocationHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 1:
                return dispatch(value, continuation);
            case 2:
                return handle(value, continuation);
            default:
                render((CheckinPhotoActivity) owner, (UploadState) value);
                return Unit.INSTANCE;
        }
    }

    /**
     * Geolocation result of the time-worked bar: without the location permission the check reports
     * unavailable, and the permission is asked for (as the web view does), so that check-ins can
     * send the device location.
     */
    public Object handle(Object value, Continuation continuation) {
        Fragment fragment = (Fragment) owner;
        Activity activity = fragment.getActivity();
        if (value == GeoTrackingState.unavailable && activity != null
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }
        return Unit.INSTANCE;
    }

    public Object dispatch(Object value, Continuation continuation) {
        ((StateOwner) owner).onCheckinState(value);
        return Unit.INSTANCE;
    }

    /**
     * Loading shows the overlay and locks the buttons, Error unlocks them again and tells the user,
     * Success hands RESULT_OK back to the caller and closes the screen.
     */
    private static void render(CheckinPhotoActivity activity, UploadState state) {
        View overlay = activity.binding.loading.getRoot();
        switch (state) {
            case Loading:
                overlay.setVisibility(View.VISIBLE);
                activity.binding.titleText.setEnabled(false);
                activity.binding.takePhoto.setEnabled(false);
                activity.binding.uploadImage.setEnabled(false);
                break;
            case Error:
                overlay.setVisibility(View.GONE);
                CheckinPhotoActivity.enableButtons(activity, activity.binding);
                Toast.makeText(activity, activity.getString(de.norvevio.mystaffpilot.R.string.checkin_photo_upload_failed), Toast.LENGTH_LONG).show();
                break;
            case Success:
                overlay.setVisibility(View.GONE);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            default:
                overlay.setVisibility(View.GONE);
                break;
        }
    }
}
