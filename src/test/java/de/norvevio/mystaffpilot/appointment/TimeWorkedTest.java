/*
 * Drives the time-worked bar through whole check-ins with Robolectric against the test backend.
 * Between steps each test reads the tracking status the server keeps, which proves that the
 * check-in is written only at the end. Waits use settleUntil, so asynchronous loading and uploads
 * finish before anything is asserted.
 */
package de.norvevio.mystaffpilot.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import backend.BackendServer;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;
import de.norvevio.mystaffpilot.checkinphoto.CheckinPhotoActivity;
import de.norvevio.mystaffpilot.main.MainActivity;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import testsupport.AppTest;

/** The time-worked bar over the appointment tab: check-in through the MSU number, the question of the day, the location check and the photo. */
@RunWith(RobolectricTestRunner.class)
public class TimeWorkedTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Gives null instead of failing when the activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void checkInAsksTheMsuNumberTheQuestionOfTheDayAndThePhotoThenStartsTheWorkingTime() throws Exception {
        locatedAt(52.5201, 13.4050);
        MainActivity main = appointmentTab("anna", "anna123");
        assertEquals(app.getString(R.string.tracking_state_not_checked_in), text(main, R.id.appointmentState));

        main.findViewById(R.id.toggleAppointmentStateButton).performClick();
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The newest dialog is the MSU number prompt, and its positive button submits the typed
        // number.
        AlertDialog msu = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(msu).setText("4711");
        msu.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult question = awaitStarted(main, WebViewActivity.class);
        // The number is stored on the account, keyed by appointment id 7001, before the question
        // page opens.
        assertEquals("4711", account(storedSessionId()).getAsJsonObject("msu_numbers").get("7001").getAsString());
        assertEquals(BASE + "web/question-of-the-day/", question.intent.getStringExtra("IntentKeyUrl"));
        assertTrue("not checked in before the question is answered", trackingStatus().get("checkin").isJsonNull());

        // Answering the question with RESULT_OK leads on to the photo screen, and the check-in
        // still waits for the photo.
        shadowOf(main).receiveResult(question.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult photo = awaitStarted(main, CheckinPhotoActivity.class);
        assertTrue("not checked in before the photo", trackingStatus().get("checkin").isJsonNull());
        // Only the photo's result lets the check-in reach the server, so the next wait polls until
        // checkin is set.
        shadowOf(main).receiveResult(photo.intent, Activity.RESULT_OK, new Intent());
        settleUntil(() -> !trackingStatus().get("checkin").isJsonNull());
        assertEquals("created by the app on Wi-Fi", 5, trackingStatus().get("checkin_created_by").getAsInt());
        // Latitude and longitude are joined by a semicolon; 13.4050 is written as 13.405, the
        // double's shortest string form.
        assertEquals("52.5201;13.405", trackingStatus().get("checkin_geolocation").getAsString());
        // The bar shows a duration as two-digit hours and minutes, and right after check-in both
        // are zero.
        settleUntil(() -> text(main, R.id.bgItem).matches("\\d\\dh \\d\\dm"));
        assertEquals("00h 00m", text(main, R.id.bgItem));
        assertEquals("a working day offers the break", android.view.View.VISIBLE, main.findViewById(R.id.pauseButton).getVisibility());
    }

    @Test
    public void outsideTheRadiusTheFailedLocationPageOpensAndInsideItTheCheckInGoesThrough() throws Exception {
        locatedAt(53.5560, 9.9337);
        MainActivity main = appointmentTab("ben", "ben123");
        main.findViewById(R.id.toggleAppointmentStateButton).performClick();
        // The failed location check opens a page instead of a dialog, so the wait watches the
        // application's started activities.
        settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent failed = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(BASE + "web/geolocation-failed/", failed.getStringExtra("IntentKeyUrl"));
        assertTrue("retry offered", failed.getBooleanExtra("IntentShowRetryButton", false));
        assertTrue(trackingStatus().get("checkin").isJsonNull());

        // With the second location, the same button leads to a recorded check-in carrying that
        // position.
        locatedAt(53.5512, 9.9338);
        main.findViewById(R.id.toggleAppointmentStateButton).performClick();
        settleUntil(() -> !trackingStatus().get("checkin").isJsonNull());
        assertEquals("53.5512;9.9338", trackingStatus().get("checkin_geolocation").getAsString());
    }

    @Test
    public void aStatusRequestThatFailsOnlineIsLoggedAndEndsTheCheckInSteps() throws Exception {
        restartBackend();
        MainActivity main = appointmentTab("anna", "anna123");
        main.findViewById(R.id.toggleAppointmentStateButton).performClick();
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The bar's fragment sits in the tabs content of the main container's child manager; the
        // test keeps it to watch the view model's pending actions.
        TimeWorkedFragment steps = (TimeWorkedFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView)
                .getChildFragmentManager().findFragmentById(R.id.tabsContent);
        assertTrue("the check-in's steps run", !steps.getViewModel().getPendingActions().G().isEmpty());
        // With the server stopped the next status request fails, and the wait ends once the
        // pending actions check reports empty again.
        server.stop();
        try {
            main.findViewById(R.id.toggleAppointmentStateButton).performClick();
            settleUntil(() -> steps.getViewModel().getPendingActions().G().isEmpty());
            assertTrue("steps ended", steps.getViewModel().getPendingActions().G().isEmpty());
            assertTrue("logged", ShadowLog.getLogsForTag("TrackingViewModel").stream().anyMatch(log -> log.type == Log.ERROR));
        } finally {
            // The backend is restarted on its default port even when an assertion fails, so later
            // tests keep a server.
            server = BackendServer.start(BackendServer.DEFAULT_PORT);
        }
    }
}
