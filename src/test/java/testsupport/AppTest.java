/*
 * Shared fixture and helpers for the app's Robolectric tests. One BackendServer on the default
 * port lives for a whole test class in the static server field, which trackingStatus, checkedIn
 * and account query directly. Koin is stopped after every test so that the next Application can
 * start it again. login and loginThrough drive LoginActivity's real form and return the Intent it
 * starts; appointmentTab builds on them to reach a loaded MainActivity. settleUntil is the waiting
 * loop all of these use, because network answers arrive on other threads, and the remaining
 * helpers fake device state or search view trees.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.login.LoginActivity;
import de.norvevio.mystaffpilot.main.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Base of the app's tests: the backend replacement runs on base_url's port for each test class. */
public abstract class AppTest {
    /**
     * Tests reach the backend through this loopback address, so its port must stay equal to
     * BackendServer.DEFAULT_PORT.
     */
    protected static final String BASE = "http://127.0.0.1:8765/";
    /**
     * The field is static, so every test of a class shares one server and sees the changes earlier
     * tests made, until restartBackend replaces it.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** A new backend replacement on the same port, back at the seed (for test classes whose tests change the server). */
    protected static void restartBackend() {
        // The old server stops first because the new one binds the same port.
        server.stop();
        server = BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    /** Each test's Application starts Koin anew. */
    @After
    public void stopKoin() {
        // Koin refuses a second start while a global context is registered, so without this the
        // next test's Application could not start it.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads), at most 10 s. */
    protected static void settleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round. If it already holds, only the final idle
        // runs. If it never holds, the loop gives up after 100 rounds of 100 ms, about 10 s,
        // without failing, so the caller's next step or assertion is what reports the problem.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The process lifecycle that MainViewModel's ForegroundObservers watch. Tests start no content providers,
     * so androidx.startup does not initialise ProcessLifecycleOwner; a test gets a fresh registry, created, and
     * moves it to the foreground itself.
     */
    protected static LifecycleRegistry freshProcessLifecycle() throws ReflectiveOperationException {
        // ProcessLifecycleOwner.get() returns a process-wide singleton that keeps its state
        // between tests; replacing its private mRegistry gives each test a registry that starts at
        // CREATED.
        Object owner = ProcessLifecycleOwner.get();
        Field registry = ProcessLifecycleOwner.class.getDeclaredField("mRegistry");
        registry.setAccessible(true);
        LifecycleRegistry process = new LifecycleRegistry((LifecycleOwner) owner);
        // The registry stops at CREATED; the caller sends ON_START when the app should count as
        // being in the foreground, as appointmentTab does once MainActivity is set up.
        process.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        registry.set(owner, process);
        return process;
    }

    /** Logs in as anna through LoginActivity's form (launched with the link, if any); returns the Intent it starts. */
    protected static Intent login(String link) throws InterruptedException {
        return login(link, "anna", "anna123");
    }

    /** Logs in with the given account (see login(String)). */
    protected static Intent login(String link, String username, String password) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (link != null) intent.putExtra("link", link);
        return loginThrough(intent, username, password);
    }

    /** Logs in as anna through the form of the LoginActivity that the intent launches; returns the Intent it starts. */
    protected static Intent loginThrough(Intent intent) throws InterruptedException {
        return loginThrough(intent, "anna", "anna123");
    }

    /** Logs in with the given account through the form of the LoginActivity that the intent launches. */
    protected static Intent loginThrough(Intent intent, String username, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // This waits until the screen enables the login button, and only then types and clicks.
        settleUntil(() -> login.findViewById(R.id.loginButton).isEnabled());
        ((EditText) login.findViewById(R.id.usernameInput)).setText(username);
        ((EditText) login.findViewById(R.id.passwordInput)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // peek leaves the Intent queued, so the get on the next line still returns it.
        settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The caller launches MainActivity itself with the returned Intent.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The keyboard opens over the bottom height px (0 closes it) as Android shows it to a resized window: the
     * visible frame (under Robolectric the display's) loses that height, the window's root view keeps its own and
     * pads the content frame by it; the layout pass that follows runs the global-layout listeners.
     */
    protected static void keyboard(Activity activity, int height) {
        View root = activity.getWindow().getDecorView();
        // The display shrinks by the keyboard while the root keeps its height. A 1920 px root with
        // height 600 gives a 1320 px display and 600 px of bottom padding; height 0 restores the
        // display to the root's height and removes the padding.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(root.getHeight() - height);
        root.setPadding(0, 0, 0, height);
        // Idling runs the layout pass that setPadding requested, and that pass is when the
        // global-layout listeners fire.
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the TextViews in the view's tree, in layout order. */
    protected static List<String> texts(View view, List<String> out) {
        // Every TextView counts, including empty and hidden ones, in depth-first order with a
        // parent before its children.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The first TextView in the view's tree that shows the text, or null. */
    protected static View viewWithText(View view, String text) {
        // The match is on the whole text, exactly, in the same depth-first order that texts uses.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in as the seed account and opens the appointment tab, on Wi-Fi as a device reports it; waits for the bar's job title. */
    protected static MainActivity appointmentTab(String username, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is set by reflection so that getTypeName() reports "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        // The fresh process registry is put in place before MainActivity is built, so the app's
        // observers attach to it.
        LifecycleRegistry process = freshProcessLifecycle();
        Intent next = loginThrough(new Intent(app, LoginActivity.class), username, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // ON_START is sent only after setup, so the app moves to the foreground with MainActivity
        // already running.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // This waits until loading is explicitly FALSE; a value that is not yet set still counts
        // as loading.
        settleUntil(() -> Boolean.FALSE.equals(main.getViewModel().getLoadingLiveData().getValue()));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        // The job title view may not exist until the tab's content is inflated, hence the null
        // check before its length is read.
        settleUntil(() -> main.findViewById(R.id.timeWorkerItemJobTitle) != null
                && ((TextView) main.findViewById(R.id.timeWorkerItemJobTitle)).length() > 0);
        return main;
    }

    /** The device is at (lat, lon), with the location permission granted. */
    protected static void locatedAt(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before any location is given, so the app's permission checks
        // pass when it asks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS marked as enabled, simulateLocation sets the provider's last known location and
        // passes it to registered listeners.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /** Waits for the activity to start one of the given class for a result (other starts are skipped). */
    protected static ShadowActivity.IntentForResult awaitStarted(Activity activity, Class<?> target) throws InterruptedException {
        // A one-element array is used because the lambda below cannot assign a local variable.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        settleUntil(() -> {
            // Each poll removes a started Intent from the queue, so starts that do not match are
            // dropped for good. A plain startActivity is recorded with requestCode -1, so
            // requestCode >= 0 keeps only starts made for a result.
            for (ShadowActivity.IntentForResult i; found[0] == null && (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (i.requestCode >= 0 && i.intent.getComponent() != null && target.getName().equals(i.intent.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        // The test fails here when the 10 s wait ends with no match.
        assertNotNull(target.getSimpleName() + " started", found[0]);
        return found[0];
    }

    /** The dialog's text field. */
    protected static EditText editText(Dialog dialog) {
        // The search is breadth first, so the EditText nearest the dialog's root wins; null is
        // returned when the dialog has none.
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof EditText) return (EditText) view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }

    /** The session id of the stored login, or null when none is stored. */
    protected static String storedSessionId() {
        Context app = RuntimeEnvironment.getApplication();
        // The preference file and key names come from the app's string resources; the stored value
        // is the login as JSON.
        String json = app.getSharedPreferences(app.getString(R.string.preference_tokenstore), Context.MODE_PRIVATE)
                .getString(app.getString(R.string.pref_current_user), null);
        // For a stored {"sessionid":{"value":"abc"}} this returns "abc".
        return json == null ? null
                : JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("sessionid").get("value").getAsString();
    }

    /** The server's tracking status of the stored session's account. */
    protected static JsonObject trackingStatus() {
        return server.store().trackingStatus(account(storedSessionId()));
    }

    /** The account checks in on the server before the app logs in. */
    protected static void checkedIn(String username, String password) {
        // This logs in on the store itself, not through the app, only to get a session id that
        // names the account.
        String session = server.store().login(username, password).getAsJsonObject("sessionid").get("value").getAsString();
        server.store().check(account(session), true, "5", null);
    }

    /** The server's account behind the session, or null once the server ended the session. */
    protected static JsonObject account(String sessionId) {
        Object session;
        try {
            // The store is asked with the "token " prefix; a RuntimeException from the lookup is
            // read as an unknown or ended session.
            session = server.store().session("token " + sessionId);
        } catch (RuntimeException unknown) {
            return null;
        }
        try {
            // The session is held only as an Object, so its account() method is found and called
            // by reflection.
            Method account = session.getClass().getDeclaredMethod("account");
            account.setAccessible(true);
            return (JsonObject) account.invoke(session);
        } catch (ReflectiveOperationException e) {
            // A missing or failing accessor fails the test rather than passing as a null account.
            throw new AssertionError(e);
        }
    }
}
