/*
 * Checks the other parts of the tracking tab on the main screen: a sync after the app returns from
 * the background, switching between the two appointments, web modal buttons, launching an external
 * POS app and the pause page. Tests change the server's data directly and then wait with
 * settleUntil until the screen catches up.
 */
package de.norvevio.mystaffpilot.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.main.MainActivity;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** The tracking tab beside the bar: the current appointment after a sync, the switch, web modals, event actions, the pause page. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTabTest extends AppTest {
    /**
     * The package name a fake launcher entry is registered under, so the app can find the external
     * app.
     */
    private static final String POS_PACKAGE = "de.digitalkraft.posdb_partner.seg.v3";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test starts from the seed. */
    @Before
    public void freshBackend() {
        restartBackend();
    }

    /**
     * Unlike the time-worked test's helper, this one throws when the view is missing.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    private static boolean shown(MainActivity main, int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The server's appointments object for the logged-in account, which the sync test edits in
     * place.
     */
    private static JsonObject appointments() {
        return account(storedSessionId()).getAsJsonObject("appointments");
    }

    @Test
    public void aSyncWithChangedAppointmentDataShowsTheNewJobInTheBar() throws Exception {
        MainActivity main = appointmentTab("anna", "anna123");
        assertEquals("Sky promotion", text(main, R.id.timeWorkerItemJobTitle));

        // Only the server's copy changes here, so the bar keeps the old title until the next sync
        // fetches the new one.
        appointments().getAsJsonObject("primary_appointment").addProperty("job_title", "Sky late shift");
        // The app goes to the background and comes back: the main screen syncs.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        settleUntil(() -> text(main, R.id.timeWorkerItemJobTitle).equals("Sky late shift"));
        assertEquals("Sky late shift", text(main, R.id.timeWorkerItemJobTitle));
    }

    @Test
    public void theSiblingButtonSwitchesTheTabToTheOtherAppointmentAndBack() throws Exception {
        MainActivity main = appointmentTab("anna", "anna123");
        // The sibling button shows the other appointment's title, so its text flips after each
        // switch.
        settleUntil(() -> shown(main, R.id.SiblingButton));
        assertEquals("Afternoon shift", text(main, R.id.SiblingButton));

        main.findViewById(R.id.SiblingButton).performClick();
        settleUntil(() -> text(main, R.id.SiblingButton).equals("Morning shift"));
        assertEquals("the secondary appointment's title", "Morning shift", text(main, R.id.SiblingButton));
        // Switching to the secondary appointment hides the bar; switching back shows it again with
        // the primary job title.
        assertFalse("the secondary appointment hides the bar", shown(main, R.id.timeWorkedLayout));

        main.findViewById(R.id.SiblingButton).performClick();
        settleUntil(() -> shown(main, R.id.timeWorkedLayout));
        assertTrue("the primary appointment shows the bar again", shown(main, R.id.timeWorkedLayout));
        assertEquals("Afternoon shift", text(main, R.id.SiblingButton));
        assertEquals("Sky promotion", text(main, R.id.timeWorkerItemJobTitle));
    }

    @Test
    public void aWebModalButtonOpensItsPageInTheWebView() throws Exception {
        MainActivity main = appointmentTab("anna", "anna123");
        // Modal buttons appear after loading, so the wait looks the button up by its text.
        settleUntil(() -> viewWithText(main.findViewById(R.id.WebModals), "Briefing") != null);

        viewWithText(main.findViewById(R.id.WebModals), "Briefing").performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // is read only once.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BASE + "web/briefing/", page.getStringExtra("IntentKeyUrl"));
    }

    @Test
    public void afterCheckInTheSamsungEventsActionsOpenThePosAppOnTheirPage() throws Exception {
        // A launcher activity inside the package is registered for the launcher intent limited to
        // that package, so the package manager resolves it.
        ResolveInfo pos = new ResolveInfo();
        pos.activityInfo = new ActivityInfo();
        pos.activityInfo.packageName = POS_PACKAGE;
        pos.activityInfo.name = POS_PACKAGE + ".MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(POS_PACKAGE), pos);
        // The check-in is made before the tab opens, so the tab loads already checked in.
        checkedIn("anna", "anna123");
        MainActivity main = appointmentTab("anna", "anna123");
        assertFalse("the primary appointment is no Samsung event", shown(main, R.id.EventActions));

        // The event actions belong to the secondary appointment, so they show only after the
        // switch.
        main.findViewById(R.id.SiblingButton).performClick();
        settleUntil(() -> shown(main, R.id.EventActions));
        assertTrue("checked in at a Samsung event", shown(main, R.id.EventActions));
        assertTrue(main.findViewById(R.id.PosSalesButton).isEnabled());
        main.findViewById(R.id.PosSalesButton).performClick();
        // peekNextStartedActivity leaves the intent queued for the getNextStartedActivity call
        // that follows.
        settleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(POS_PACKAGE, started.getComponent().getPackageName());
        // The extras carry the shop id, the page to open and the user number from the seed.
        assertEquals("SAP-4711", started.getStringExtra("shop_paceline_id"));
        assertEquals("sales", started.getStringExtra("page"));
        assertEquals("50101", started.getStringExtra("user"));
    }

    @Test
    public void aBreakStartedOnThePausePageShowsInTheBarOnReturn() throws Exception {
        checkedIn("anna", "anna123");
        MainActivity main = appointmentTab("anna", "anna123");
        settleUntil(() -> shown(main, R.id.pauseButton));

        main.findViewById(R.id.pauseButton).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BASE + "web/pause/", page.getStringExtra("IntentKeyUrl"));
        // The break is started by posting the pause page's form directly, and the bar learns of it
        // only when the screen comes back.
        pausePage("start");
        returnTo(main);
        settleUntil(() -> shown(main, R.id.pauseSinceTitle));
        assertTrue(text(main, R.id.pauseSinceTitle), text(main, R.id.pauseSinceTitle).startsWith("Paused since"));

        main.findViewById(R.id.pauseButton).performClick();
        pausePage("end");
        returnTo(main);
        // Once the break ends the bar hides the paused title, and the server clears paused_since.
        settleUntil(() -> !shown(main, R.id.pauseSinceTitle));
        assertFalse("working again", shown(main, R.id.pauseSinceTitle));
        assertTrue(trackingStatus().get("paused_since").isJsonNull());
    }

    /** The pause page's form, as the web view posts it with the session. */
    private static void pausePage(String action) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(BASE + "web/pause/").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "token " + storedSessionId());
        // setDoOutput must come before getOutputStream, which would throw otherwise;
        // getResponseCode then sends the request and reads the status.
        post.setDoOutput(true);
        post.getOutputStream().write(("action=" + action).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
    }

    /** The web view's screen ends: the main screen stops while it shows and starts again after it. */
    private static void returnTo(MainActivity main) {
        // The calls follow the order Android uses when a covered activity comes back: pause and
        // stop, then restart, start and resume.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
    }
}
