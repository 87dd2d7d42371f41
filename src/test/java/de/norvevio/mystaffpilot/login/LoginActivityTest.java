/*
 * Drives LoginActivity through its start-up checks, the stored-session shortcut, logging in, form
 * animations, links and browsable launches. The app's own Koin setup is used against the AppTest
 * backend. Most tests go through launch, which builds and resumes the activity. launchToForm then
 * waits until the form is enabled and its fade has run. logIn adds filling the fields and tapping
 * the button, then waits for either the form to come back or another screen to start. Tests that
 * change shared backend state, such as the minimum app version, depend on the @After reset to
 * leave the next test a server that accepts the app.
 */
package de.norvevio.mystaffpilot.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.appointments.SessionStore;
import app.sequence.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.main.MainActivity;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The login screen, launched as the app launches it (Koin from the Application). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {
    /**
     * Static access to the Robolectric application, so the static helpers can use it too.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The backend is shared across tests, so a raised minimum version would block every later
     * launch unless it is set back to 100 here.
     */
    @After
    public void resetServer() {
        server.store().setMinAppVersion(100);
    }

    // ---- start: version check, network ----

    @Test
    public void serverMinimumAboveAppVersionShowsUpdateDialogThatOpensStore() throws Exception {
        // 113 sits one above the app's version, since the next test shows that 112 passes without
        // a dialog.
        server.store().setMinAppVersion(113);
        LoginActivity activity = launch(new Intent(app(), LoginActivity.class));
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the update dialog is up, the progress bar is hidden and login stays disabled, so
        // the user cannot get past the version check.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertFalse(activity.findViewById(R.id.loginButton).isEnabled());

        // The positive button must dismiss the dialog and open the store page built from this
        // package name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app().getPackageName()), store.getData());
    }

    @Test
    public void serverMinimumEqualToAppVersionShowsFormWithoutDialog() throws Exception {
        // Equal versions pass: only a server minimum strictly above the app triggers the dialog.
        server.store().setMinAppVersion(112);
        launchToForm();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noNetworkShowsFormWithMessage() throws Exception {
        // Two kinds of offline are tried: no active network at all (null) and a Wi-Fi network that
        // is present but disconnected.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        for (NetworkInfo info : new NetworkInfo[] {null, disconnected}) {
            shadowOf(cm).setActiveNetworkInfo(info);
            // The toast record is reset on each pass, so the second iteration cannot pass on the
            // first one's toast.
            ShadowToast.reset();
            LoginActivity activity = launch(new Intent(app(), LoginActivity.class));
            // The looper is advanced 400 ms so that delayed start-up work, including the toast and
            // the form reveal, has run.
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
            assertEquals(app().getString(R.string.login_no_network), ShadowToast.getTextOfLatestToast());
            assertFormShown(activity);
        }
    }

    // ---- stored session ----

    @Test
    public void knownStoredSessionLoadsDataAndOpensMainWithoutForm() throws Exception {
        // A session the server still knows skips the form entirely.
        storeSession(false);
        LoginActivity activity = launch(new Intent(app(), LoginActivity.class));
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The button never becomes enabled, because the form is never shown on this path.
        assertFalse(activity.findViewById(R.id.loginButton).isEnabled());
        // Before MainActivity opens, the stored-session path must have cached the primary
        // appointment and the tracking status in their preference files.
        assertNotNull(prefs(R.string.preference_appointments).getString(app().getString(R.string.preference_primary_appointment), null));
        assertNotNull(prefs(R.string.preference_tracking).getString(app().getString(R.string.preference_tracking_status), null));
    }

    @Test
    public void unknownStoredSessionShowsForm() throws Exception {
        // With storeSession(true) the server has already logged the session out, so checking it
        // fails.
        storeSession(true);
        LoginActivity activity = launchToForm();
        assertFormShown(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A rejected stored session must also be wiped from the token store, so the next launch
        // does not try it again.
        assertNull(prefs(R.string.preference_tokenstore).getString(app().getString(R.string.preference_user), null));
    }

    // ---- log in ----

    @Test
    public void emptyUsernameShowsItsError() throws Exception {
        // Validation catches the empty username locally, so the password field carries no error
        // and the form stays usable.
        LoginActivity activity = logIn("", "anna123");
        assertEquals("Please enter your username.", String.valueOf(input(activity, R.id.usernameInput).getError()));
        assertNull(input(activity, R.id.passwordInput).getError());
        assertFormShown(activity);
    }

    @Test
    public void emptyPasswordShowsItsError() throws Exception {
        // A password made only of spaces counts as empty.
        LoginActivity activity = logIn("anna", "  ");
        assertEquals("Please enter your password.", String.valueOf(input(activity, R.id.passwordInput).getError()));
        assertNull(input(activity, R.id.usernameInput).getError());
        assertFormShown(activity);
    }

    @Test
    public void wrongPasswordHidesFormThenShowsServerErrorAndFormAgain() throws Exception {
        LoginActivity activity = launchToForm();
        fill(activity, "anna", "wrong");
        activity.findViewById(R.id.loginButton).performClick();
        // Right after the tap, before any reply, the form is disabled and the progress bar shows.
        assertFalse(activity.findViewById(R.id.loginButton).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's rejection reaches the user as a toast beginning with the HTTP status, here
        // 400.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("HTTP 400"));
        // The extra 500 ms lets the form fade back in before assertFormShown checks alpha 1.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFormShown(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(prefs(R.string.preference_tokenstore).getString(app().getString(R.string.preference_user), null));
    }

    @Test
    public void rightLoginStoresSessionRegistersPushTokenAndOpensMainWithDeeplink() throws Exception {
        // The push token is put in the unencrypted store before login, so the post-login
        // registration has a token to send.
        prefs(R.string.preference_not_decrypted_tokenstore).edit().putString("FCM_TOKEN", "fcm-login-test").commit();
        // The launch intent's "link" extra must be passed on to MainActivity as "deeplink_url".
        Intent launch = new Intent(app(), LoginActivity.class).putExtra("link", "https://example.com/news/7");
        LoginActivity activity = launchToForm(launch);
        fill(activity, "ben", "ben123");
        activity.findViewById(R.id.loginButton).performClick();

        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("https://example.com/news/7", main.getStringExtra("deeplink_url"));
        assertTrue(activity.isFinishing());
        String user = prefs(R.string.preference_tokenstore).getString(app().getString(R.string.preference_user), null);
        assertTrue(user, user.contains("ben.schulz@example.com"));
        // After a successful login, ben's numeric id, 102 on the test backend, is kept in the
        // unencrypted store next to the token.
        assertEquals(102, prefs(R.string.preference_not_decrypted_tokenstore).getInt(app().getString(R.string.preference_user_id), 0));
        // Push registration finishes after MainActivity has been started, so the test waits for
        // the token to appear on the server.
        settleUntil(() -> pushTokens("ben").contains(new JsonPrimitive("fcm-login-test")));
        assertTrue(pushTokens("ben").contains(new JsonPrimitive("fcm-login-test")));
    }

    @Test
    public void rightLoginWithoutLinkOrTokenOpensMainWithoutDeeplink() throws Exception {
        LoginActivity activity = logIn("anna", "anna123");
        Intent main = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Without a "link" extra, no deeplink_url is added at all, not even an empty one.
        assertFalse(main.hasExtra("deeplink_url"));
        // With no stored token, nothing is registered for anna.
        assertEquals(0, pushTokens("anna").size());
    }

    // ---- form behaviour ----

    @Test
    public void passwordDoneActionLogsInAndFadesForm() throws Exception {
        LoginActivity activity = launchToForm();
        fill(activity, "anna", "anna123");
        // The keyboard's Done action on the password field starts a login just as the button does.
        input(activity, R.id.passwordInput).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(activity.findViewById(R.id.usernameInput).isEnabled());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // After 500 ms the fade-out has reached alpha 0 on both containers.
        assertEquals(0f, activity.findViewById(R.id.bottomContainer).getAlpha(), 0f);
        assertEquals(0f, activity.findViewById(R.id.horizontalSeparatorContainer).getAlpha(), 0f);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void keyboardShownHidesLinksAndHiddenShowsThem() throws Exception {
        // keyboardShown is static and survives between tests, so it is reset before the activity
        // reads it.
        AppUtils.keyboardShown = false;
        LoginActivity activity = launchToForm();
        int[] links = {R.id.termsLinkText, R.id.resetPasswordText, R.id.signUpText, R.id.tenantUrlResetText};

        // A nonzero value given to keyboard leads to all four links being hidden, and zero shows
        // them again.
        keyboard(activity, 200);
        for (int id : links) assertEquals(View.GONE, activity.findViewById(id).getVisibility());

        keyboard(activity, 0);
        for (int id : links) assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }

    // ---- links ----

    @Test
    public void termsResetPasswordAndSignUpOpenTheirPages() throws Exception {
        LoginActivity activity = launchToForm();
        // Each pair holds a link view id and the string resource of the URL it must open with
        // ACTION_VIEW.
        int[][] linkAndUrl = {{R.id.termsLinkText, R.string.terms_url},
                {R.id.resetPasswordText, R.string.reset_password_url}, {R.id.signUpText, R.string.sign_up_url}};
        for (int[] pair : linkAndUrl) {
            // getNextStartedActivity consumes the intent, so each click is checked against only
            // its own page.
            activity.findViewById(pair[0]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(Uri.parse(app().getString(pair[1])), page.getData());
        }
    }

    @Test
    public void tenantUrlResetForgetsStoredLogin() throws Exception {
        LoginActivity activity = launchToForm();
        // The stored user and the cookie are set after the form is shown, so the reset below has
        // something real to clear.
        prefs(R.string.preference_tokenstore).edit().putString(app().getString(R.string.preference_user), "{}").commit();
        CookieManager.getInstance().setCookie(app().getString(R.string.base_url), "sessionid=abc");

        activity.findViewById(R.id.tenantUrlResetText).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(prefs(R.string.preference_tokenstore).getString(app().getString(R.string.preference_user), null));
        assertNull(CookieManager.getInstance().getCookie(app().getString(R.string.base_url)));
        assertEquals(app().getString(R.string.login_tenant_url_was_reset), ShadowToast.getTextOfLatestToast());
        // The reset only clears state and shows a toast; it starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // ---- browsable launch ----

    @Test
    public void browsableLaunchToastsUriAndOpensMain() throws Exception {
        Uri data = Uri.parse("https://app.example.com/appointments/5");
        // VIEW plus BROWSABLE is the shape of a link opened from a browser, and it bypasses the
        // form.
        Intent launch = new Intent(Intent.ACTION_VIEW, data, app(), LoginActivity.class).addCategory(Intent.CATEGORY_BROWSABLE);
        LoginActivity activity = launch(launch);
        // The toast shows the incoming URI exactly as received.
        assertEquals(data.toString(), ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // ---- helpers ----

    private static LoginActivity launch(Intent intent) {
        // setup() runs create, start and resume, so the activity's start-up checks begin
        // immediately.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static LoginActivity launchToForm() throws InterruptedException {
        return launchToForm(new Intent(app(), LoginActivity.class));
    }

    private static LoginActivity launchToForm(Intent intent) throws InterruptedException {
        LoginActivity activity = launch(intent);
        // The enabled login button is the sign that the form is shown; the following 500 ms let
        // its fade-in reach alpha 1.
        settleUntil(() -> activity.findViewById(R.id.loginButton).isEnabled());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return activity;
    }

    /** Fills the form and taps the login button, then waits until the form is back or another screen was started. */
    private static LoginActivity logIn(String username, String password) throws InterruptedException {
        // Waiting on either outcome keeps this helper usable both for validation errors and for a
        // login that opens MainActivity.
        LoginActivity activity = launchToForm();
        fill(activity, username, password);
        activity.findViewById(R.id.loginButton).performClick();
        settleUntil(() -> activity.findViewById(R.id.loginButton).isEnabled()
                || shadowOf(activity).peekNextStartedActivity() != null);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static void fill(LoginActivity activity, String username, String password) {
        input(activity, R.id.usernameInput).setText(username);
        input(activity, R.id.passwordInput).setText(password);
    }

    private static EditText input(LoginActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static Intent nextStarted(LoginActivity activity) throws InterruptedException {
        // peek leaves the intent in the queue while waiting, and get then removes and returns it.
        settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertFormShown(LoginActivity activity) {
        // "Shown" means all inputs enabled, both containers fully opaque and no progress bar.
        for (int id : new int[] {R.id.usernameInput, R.id.passwordInput, R.id.loginButton})
            assertTrue(activity.findViewById(id).isEnabled());
        assertEquals(1f, activity.findViewById(R.id.bottomContainer).getAlpha(), 0f);
        assertEquals(1f, activity.findViewById(R.id.horizontalSeparatorContainer).getAlpha(), 0f);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    private static SharedPreferences prefs(int nameId) {
        // The preference file name comes from a string resource, just as the app looks up its own
        // files.
        return app().getSharedPreferences(app().getString(nameId), Context.MODE_PRIVATE);
    }

    /** Logs anna in through the app's API client and stores the session as the app does; the server may forget it again. */
    private static void storeSession(boolean forget) {
        // The SessionStore is taken from the app's Koin graph, so it shares the API client and
        // storage the activity will use.
        SessionStore store = KoinJavaComponent.get(SessionStore.class);
        store.saveSession(store.api.login("anna", "anna123").blockingGet());
        // Logging out on the server leaves the session stored locally but unknown remotely, which
        // is the stale-session case.
        if (forget) store.api.logout().blockingAwait();
    }

    /**
     * The cast of the reflected field to a map is unchecked.
     */
    @SuppressWarnings("unchecked")
    private static JsonArray pushTokens(String username) {
        try {
            // accounts is a private field of Store, reached by reflection to look an account up by
            // username.
            Field accounts = Store.class.getDeclaredField("accounts");
            accounts.setAccessible(true);
            return server.store().pushTokens(((Map<String, JsonObject>) accounts.get(server.store())).get(username));
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test as an AssertionError and not as an
            // error in the test harness.
            throw new AssertionError(e);
        }
    }
}
