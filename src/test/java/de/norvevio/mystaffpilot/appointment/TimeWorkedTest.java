package de.norvevio.mystaffpilot.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.main.MainActivity;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/** The time-worked bar over the appointment tab: check-in through the MSU number and the question of the day. */
@RunWith(RobolectricTestRunner.class)
public class TimeWorkedTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static JsonObject status() {
        return server.store().trackingStatus(account(storedSessionId()));
    }

    @Test
    public void checkInAsksTheMsuNumberAndTheQuestionOfTheDayThenStartsTheWorkingTime() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = appointmentTab("anna", "anna123");
        assertEquals(app.getString(R.string.tracking_state_not_checked_in), text(main, R.id.appointmentState));

        main.findViewById(R.id.toggleAppointmentStateButton).performClick();
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog msu = (AlertDialog) ShadowDialog.getLatestDialog();
        find(msu).setText("4711");
        msu.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("4711", account(storedSessionId()).getAsJsonObject("msu_numbers").get("7001").getAsString());

        Intent question = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(BASE + "web/question-of-the-day/", question.getStringExtra("IntentKeyUrl"));
        assertTrue("not checked in before the question is answered", status().get("checkin").isJsonNull());

        shadowOf(main).receiveResult(question, Activity.RESULT_OK, null);
        settleUntil(() -> !status().get("checkin").isJsonNull());
        assertEquals("created by the app on Wi-Fi", 5, status().get("checkin_created_by").getAsInt());
        settleUntil(() -> text(main, R.id.bgItem).matches("\\d\\dh \\d\\dm"));
        assertEquals("00h 00m", text(main, R.id.bgItem));
        assertEquals("a working day offers the break", android.view.View.VISIBLE, main.findViewById(R.id.pauseButton).getVisibility());
    }

    private static EditText find(android.app.Dialog dialog) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof EditText) return (EditText) view;
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }
}
