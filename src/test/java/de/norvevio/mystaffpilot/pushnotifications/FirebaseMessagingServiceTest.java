/*
 * Pushes messages through AppHost, which returns the notification built for a link, and taps it to
 * get the intent it would launch. The first test follows that intent through login into
 * MainActivity and waits for its web view to load the pushed link. The second keeps two
 * notifications alive at once to check that each keeps its own link. The last hands a token to a
 * freshly created FirebaseMessagingService before any session exists, then logs in and waits until
 * the backend store lists that token for the session's account.
 */
package de.norvevio.mystaffpilot.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.webkit.WebView;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.login.LoginActivity;
import de.norvevio.mystaffpilot.main.MainActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** Push messages as Firebase hands them to the manifest's service, their notifications, a new token. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest extends AppTest {
    /**
     * Job links share the BASE prefix so each test can build distinct links like JOBS + "42/".
     */
    private static final String JOBS = BASE + "web/jobs/";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void messageNotifiesAndItsTapOpensTheLinkInMainAfterLogin() throws Exception {
        Notification notification = AppHost.push(app, JOBS + "42/");
        assertEquals(app.getString(R.string.notification_channel_id), notification.getChannelId());
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(JOBS + "42/", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tapped = AppHost.tap(notification);
        assertEquals(LoginActivity.class.getName(), tapped.getComponent().getClassName());
        // The tapped intent targets LoginActivity, so it goes through loginThrough before
        // MainActivity starts; the pushed link must survive that step to be loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, loginThrough(tapped)).setup().get();
        WebView web = main.findViewById(R.id.loginView);
        // The load is awaited first; the repeated assertEquals then reports the URL actually
        // loaded if it differs.
        settleUntil(() -> (JOBS + "42/").equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(JOBS + "42/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void secondMessageOpensItsOwnLink() throws Exception {
        // Tapping in reverse order would fail if the second push had replaced the first
        // notification's "link" extra.
        Notification first = AppHost.push(app, JOBS + "1/");
        Notification second = AppHost.push(app, JOBS + "2/");
        assertEquals(JOBS + "2/", AppHost.tap(second).getStringExtra("link"));
        assertEquals(JOBS + "1/", AppHost.tap(first).getStringExtra("link"));
    }

    @Test
    public void newTokenIsRegisteredAtTheBackendOnLogin() throws Exception {
        // The token is handed over while logged out, so the test shows it is kept until a session
        // exists.
        Robolectric.buildService(FirebaseMessagingService.class).create().get().onNewToken("token-11");
        login(null);
        // The token collection is compared as a string so a contains check works whatever its
        // element type.
        settleUntil(() -> server.store().pushTokens(account(storedSessionId())).toString().contains("token-11"));
        assertTrue(server.store().pushTokens(account(storedSessionId())).toString().contains("token-11"));
    }
}
