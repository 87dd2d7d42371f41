/*
 * Exercises MainActivity after a real login on the AppTest backend: tab building, URL
 * interception, toolbar text and badges, back handling, restoring the last tab, the drawer menu,
 * logout paths, foreground sync and deep links. Each test starts from a fresh lifecycle registry
 * set up in @Before. The start helper builds the activity, raises a foreground event through
 * foreground and waits until the view model reports that loading has finished. The controller
 * field keeps the current activity's controller, so tests can pause, stop and destroy it before
 * starting the next one on the same login intent. Several tests change shared state, such as the
 * server, the default time zone or the minimum version, and put it back in finally blocks.
 */
package de.norvevio.mystaffpilot.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.login.WebLoginFragment;
import app.main.MainSyncKt;
import app.tabs.TabsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.login.LoginActivity;
import de.norvevio.mystaffpilot.webView.OfflineFragment;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import receiver.EventReceiver;

import testsupport.AppTest;

/** The main screen after a real login: tabs, toolbar, back, drawer, logout, foreground sync, deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    /**
     * The three web tab URLs under BASE that the tabs and interception tests compare loaded URLs
     * against.
     */
    private static final String DASHBOARD = BASE + "web/dashboard/", NEWS = BASE + "web/news/", JOBS = BASE + "web/jobs/";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned by start and by tests that build the activity directly, so lifecycle calls always
     * reach the newest screen.
     */
    private ActivityController<MainActivity> controller;

    // ---- helpers ----

    private LifecycleRegistry process;

    /**
     * Runs before every test, so each one gets its own registry from freshProcessLifecycle.
     */
    @Before
    public void freshProcess() throws Exception {
        // A test that ends a session leaves requests in flight whose 401s broadcast AuthError; they land here,
        // before this test's main screen listens for it.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        process = freshProcessLifecycle();
    }

    /**
     * Building, then foregrounding, then waiting for loading to be false makes the first sync
     * finish before any assertion.
     */
    private MainActivity start(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        foreground();
        MainActivity main = controller.get();
        settleUntil(() -> Boolean.FALSE.equals(main.getViewModel().getLoadingLiveData().getValue()));
        return main;
    }

    private void foreground() {
        // If the registry is already STARTED, an ON_START alone would not change its state, so it
        // is first stopped to make the start a real transition.
        if (process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Lets the drawer's slide animation run to its end (it advances in computeScroll, on each frame). */
    private static void settleDrawer(DrawerLayout drawer) {
        // 40 rounds of 25 ms give the animation about one second of frames.
        for (int i = 0; i < 40; i++) {
            idle(25);
            drawer.computeScroll();
        }
    }

    private MainActivity loggedIn() throws Exception {
        return start(login(null));
    }

    private static BottomNavigationView nav(MainActivity main) {
        return main.findViewById(R.id.bottom_navigation);
    }

    private static void select(MainActivity main, int index) {
        // Menu item ids equal tab indices, as the first test checks, so the index is passed as the
        // id.
        nav(main).setSelectedItemId(index);
        // Selection is applied through posted work, so the looper is drained before the result is
        // read.
        ShadowLooper.idleMainLooper();
    }

    private static ShadowWebView web(MainActivity main) {
        // The fragment currently in the main container decides which kind of tab is on screen.
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        assertTrue("web tab shows WebLoginFragment", fragment instanceof WebLoginFragment);
        // The WebView with id loginView inside WebLoginFragment is shadowed to read its last URL
        // and headers.
        return shadowOf((WebView) fragment.requireView().findViewById(R.id.loginView));
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private SharedPreferences prefs(int name) {
        return app.getSharedPreferences(app.getString(name), Context.MODE_PRIVATE);
    }

    private String pushTokens(String sessionId) {
        return server.store().pushTokens(account(sessionId)).toString();
    }

    private void assertBackAtLogin(MainActivity main) throws Exception {
        // Returning to login is asynchronous, so the test waits until some activity has been
        // started.
        settleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("returns to the login", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Logging out must also clear the stored current user, or the login screen would reuse it.
        assertNull("stored login removed", prefs(R.string.preference_tokenstore).getString(app.getString(R.string.pref_current_user), null));
    }

    // ---- 1. tabs ----

    @Test
    public void tabsComeFromLoginDataAndShowTheirScreens() throws Exception {
        // The five tab titles, their order and their icons all come from the login data the test
        // backend returns.
        MainActivity main = loggedIn();
        BottomNavigationView nav = nav(main);
        String[] titles = {"Dashboard", "Today", "My jobs", "Calendar", "Invoices"};
        assertEquals(titles.length, nav.getMenu().size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], nav.getMenu().getItem(i).getTitle().toString());
            // Each item's id equals its position, which select and the interception checks rely
            // on.
            assertEquals(i, nav.getMenu().getItem(i).getItemId());
            assertNotNull(nav.getMenu().getItem(i).getIcon());
            assertNotNull("badge view", main.tabTextViews.get(i));
        }
        // the start tab is a web tab loading its URL with the session's headers
        ShadowWebView web = web(main);
        assertEquals(DASHBOARD, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        // The web tab's request carries the stored session as a token Authorization header, plus
        // the mobile-layout flag.
        assertEquals("token " + storedSessionId(), headers.get("Authorization"));
        assertEquals("true", headers.get("X-MOBILE-LAYOUT"));

        select(main, 2);
        assertEquals(JOBS, web(main).getLastLoadedUrl());
        ((WebView) shown(main).requireView().findViewById(R.id.loginView)).loadUrl("about:marker");
        // The marker URL was loaded straight into the WebView, so if it is still the last URL
        // after reselecting, the tab was not reloaded.
        select(main, 2);
        assertEquals("reselecting does not reload", "about:marker", web(main).getLastLoadedUrl());

        select(main, 1);
        // Tab 1 is native: a TabsFragment whose child fragments include tracking and sales pages.
        assertTrue("native appointment tab", shown(main) instanceof TabsFragment);
        View pager = shown(main).requireView();
        assertNotNull(pager);
        List<String> fragments = new ArrayList<>();
        for (Fragment f : shown(main).getChildFragmentManager().getFragments()) fragments.add(f.getClass().getSimpleName());
        assertTrue(fragments.toString(), fragments.contains("TrackingFragment"));
        assertTrue(fragments.toString(), fragments.contains("SalesFragment"));
    }

    @Test
    public void interceptionPicksTheMatchingTab() throws Exception {
        MainActivity main = loggedIn();
        // interceptUrl returns true when a tab owns the URL and switches to it: the calendar URL
        // picks tab 3.
        assertTrue(main.getViewModel().interceptUrl(BASE + "web/calendar"));
        ShadowLooper.idleMainLooper();
        assertEquals(3, nav(main).getSelectedItemId());
        // A news item URL belongs to tab 0 and is loaded there, and not just the tab's start URL.
        assertTrue(main.getViewModel().interceptUrl(NEWS + "item/7/"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, nav(main).getSelectedItemId());
        assertEquals(NEWS + "item/7/", web(main).getLastLoadedUrl());
        // The appointment details path maps to native tab 1.
        assertTrue(main.getViewModel().interceptUrl(BASE + "apps-todays-appointment-details/3/"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, nav(main).getSelectedItemId());
        // An unmatched URL returns false and leaves the current tab selected.
        assertFalse(main.getViewModel().interceptUrl(BASE + "web/other/"));
        assertEquals(1, nav(main).getSelectedItemId());
    }

    // ---- 2. toolbar ----

    @Test
    public void toolbarTitleSubtitleAndBadges() throws Exception {
        // The title starts as the selected tab's title, Dashboard.
        MainActivity main = loggedIn();
        assertEquals("Dashboard", text(main, R.id.toolbar_title));
        main.getViewModel().interceptUrl(NEWS);
        ShadowLooper.idleMainLooper();
        // After moving to NEWS, tapping the title must load the tab's start URL again.
        main.findViewById(R.id.toolbar_title).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("title tap reloads the start page", DASHBOARD, web(main).getLastLoadedUrl());

        // badges: myjobs "2" from the profile (mode 6), the others hidden
        assertEquals(View.VISIBLE, main.tabTextViews.get(2).getVisibility());
        assertEquals("2", main.tabTextViews.get(2).getText().toString());
        assertEquals(View.GONE, main.tabTextViews.get(3).getVisibility());

        // the appointment tab: subtitle and badge show the count (mode 5)
        select(main, 1);
        // The appointment badge is filled only once that tab's data is in, so the test waits for
        // it to become visible.
        settleUntil(() -> main.tabTextViews.get(1).getVisibility() == View.VISIBLE);
        assertEquals("Today", text(main, R.id.toolbar_title));
        // The subtitle is built from the count string resource with the value 2.
        assertEquals(app.getString(R.string.main_appointments_count, 2), text(main, R.id.toolbar_subtitle));
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_subtitle).getVisibility());
        assertEquals("2", main.tabTextViews.get(1).getText().toString());

        // while a sync runs the subtitle says so; an error shows the error text
        main.getViewModel().handleForegroundAction();
        // The loading subtitle appears as soon as the foreground action starts, before any reply.
        assertEquals(app.getString(R.string.main_loading_subtitle), text(main, R.id.toolbar_subtitle));
        settleUntil(() -> Boolean.FALSE.equals(main.getViewModel().getLoadingLiveData().getValue()));
        // With the server stopped, the next sync fails and the subtitle must switch to the error
        // text and stay visible.
        server.stop();
        try {
            main.getViewModel().handleForegroundAction();
            settleUntil(() -> text(main, R.id.toolbar_subtitle).equals(app.getString(R.string.error)));
            assertEquals(app.getString(R.string.error), text(main, R.id.toolbar_subtitle));
            assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar_subtitle).getVisibility());
        } finally {
            // A new server is started on the default port and assigned back to the shared field,
            // so later tests have a backend again.
            server = backend.BackendServer.start(backend.BackendServer.DEFAULT_PORT);
        }
    }

    // ---- 3. back ----

    @Test
    public void backClosesDrawerThenGoesToStartPageThenExitsOnSecondPress() throws Exception {
        MainActivity main = loggedIn();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // The drawer opens without animation, but closing it through back still needs
        // settleDrawer.
        drawer.openDrawer(GravityCompat.END, false);
        ShadowLooper.idleMainLooper();
        // Back with the drawer open only closes the drawer.
        main.onBackPressed();
        settleDrawer(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));

        main.getViewModel().interceptUrl(NEWS);
        ShadowLooper.idleMainLooper();
        // Away from the start page, back returns to DASHBOARD in the same tab and does not finish.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(DASHBOARD, web(main).getLastLoadedUrl());
        assertFalse(main.isFinishing());

        // On the start page the first back only shows the press-again hint.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 3100 ms go past the three-second window, so the next press counts as a first press again
        // and only shows the hint.
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse("after 3 s the hint comes again", main.isFinishing());
        // A second press right after that one is inside the window and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---- 4. last tab ----

    @Test
    public void lastTabIsRestoredAndClampedAndEmptyTabsDoNotCrash() throws Exception {
        // The login intent is reused for every screen in this test.
        Intent intent = login(null);
        SharedPreferences store = prefs(R.string.preference_tokenstore);
        // The stored current user is the login JSON, and it is edited in place to remove the tabs.
        JsonObject login = JsonParser.parseString(store.getString(app.getString(R.string.pref_current_user), null)).getAsJsonObject();
        // The key set is copied before the loop because login.add replaces entries during the
        // iteration.
        for (String key : new ArrayList<>(login.keySet())) {
            if (key.toLowerCase().startsWith("tab")) login.add(key, new com.google.gson.JsonArray());
        }
        // At least one tab key has to have been emptied, or the empty-tabs case would not be
        // tested.
        assertTrue(login.keySet().toString(), login.toString().contains("[]"));
        store.edit().putString(app.getString(R.string.pref_current_user), login.toString()).commit();
        MainActivity empty = start(intent);
        // With no tabs, the menu is empty and the screen stays open instead of crashing.
        assertEquals(0, nav(empty).getMenu().size());
        assertFalse(empty.isFinishing());
        // Each screen is fully destroyed before the next start so that their receivers do not
        // overlap.
        controller.pause().stop().destroy();

        MainActivity main = start(intent);
        select(main, 3);
        // The saved Bundle is not handed to the next controller, so tab 3 can only come back from
        // what the closing screen persisted.
        controller.saveInstanceState(new Bundle()).pause().stop().destroy();
        MainActivity again = start(intent);
        assertEquals(3, nav(again).getSelectedItemId());
        assertEquals("Calendar", text(again, R.id.toolbar_title));
        controller.pause().stop().destroy();

        // a stored index past the list opens the last tab
        prefs(R.string.login_shared_preferences_path).edit()
                .putInt(app.getString(R.string.login_shared_preferences_tab_index), 99).commit();
        // A stored index of 99 with five tabs is clamped to the last one, index 4.
        MainActivity clamped = start(intent);
        assertEquals(4, nav(clamped).getSelectedItemId());
        controller.pause().stop().destroy();
        // After each destroy no EventReceiver may stay registered, or broadcasts would reach view
        // models of closed screens.
        assertTrue("each closed screen's view model unregistered its receivers", shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(receiver -> receiver.getBroadcastReceiver() instanceof EventReceiver));

        // an index that names no tab at all (below the list) finishes the screen
        prefs(R.string.login_shared_preferences_path).edit()
                .putInt(app.getString(R.string.login_shared_preferences_tab_index), -1).commit();
        // With -1 stored, the screen finishes during setup, so foreground and the loading wait are
        // skipped.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertTrue(controller.get().isFinishing());

    }

    // ---- 5. drawer ----

    @Test
    public void drawerListsMenuOpensItemsAndLogsOut() throws Exception {
        // The menu is checked through the drawer opened on the END side.
        MainActivity main = loggedIn();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.END, false);
        ShadowLooper.idleMainLooper();
        View menu = main.findViewById(R.id.nvDrawer);
        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        // The drawer toolbar shows the logged-in user's full name from the login data.
        assertEquals("Anna Becker", toolbar.getTitle().toString());
        androidx.recyclerview.widget.RecyclerView list = menu.findViewById(R.id.menuRecyclerView);
        // The list is read once, then scrolled to its end to bind the lower rows, and the new
        // texts are merged in without duplicates.
        List<String> texts = texts(list, new ArrayList<>());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        for (String s : texts(list, new ArrayList<>())) if (!texts.contains(s)) texts.add(s);
        for (String s : new String[] {"My account", "Profile", "Documents", "Help", "FAQ", "Contact"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // Besides being present, entries must keep their order: My account before Profile and
        // Contact after Help.
        assertTrue(texts.indexOf("My account") < texts.indexOf("Profile"));
        assertTrue(texts.indexOf("Contact") > texts.indexOf("Help"));

        // The matching text view may not be clickable itself, so the loop climbs its parents until
        // one has a click listener.
        View faq = viewWithText(menu.findViewById(R.id.menuRecyclerView), "FAQ");
        while (!faq.hasOnClickListeners()) faq = (View) faq.getParent();
        faq.performClick();
        settleDrawer(drawer);
        // FAQ opens WebViewActivity, passing the FAQ URL under "IntentKeyUrl", and the drawer
        // closes.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(BASE + "web/faq/", opened.getStringExtra("IntentKeyUrl"));
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));

        // The logout button announces logout by a ShouldTriggerLogout broadcast, which leads back
        // to the login screen.
        menu.findViewById(R.id.logoutButton).performClick();
        ShadowLooper.idleMainLooper();
        boolean sent = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            sent |= "de.norvevio.mystaffpilot.ShouldTriggerLogout".equals(i.getAction());
        }
        assertTrue(sent);
        assertBackAtLogin(main);
    }

    // ---- 6. logout ----

    @Test
    public void logoutBroadcastRunsTheCleanupAndReturnsToLogin() throws Exception {
        // A push token stored before login is registered with the server, which lets the test
        // check later that logout removes it.
        prefs(R.string.preference_not_decrypted_tokenstore).edit().putString("FCM_TOKEN", "push-1").commit();
        MainActivity main = loggedIn();
        String session = storedSessionId();
        settleUntil(() -> pushTokens(session).contains("push-1"));
        assertTrue(pushTokens(session).contains("push-1"));
        // A tracking status is stored, so the test can verify that logout deletes it.
        prefs(R.string.preference_tracking).edit().putString(app.getString(R.string.preference_tracking_status), "{}").commit();
        // The account JSON is captured now, because after logout account(session) returns null and
        // its tokens can no longer be looked up.
        JsonObject accountJson = account(session);

        // An AuthError broadcast runs the same cleanup as a user-started logout.
        app.sendBroadcast(new Intent("de.norvevio.mystaffpilot.AuthError"));
        assertBackAtLogin(main);
        settleUntil(() -> account(session) == null);
        assertNull("session ended on the server", account(session));
        assertFalse("push token unregistered", server.store().pushTokens(accountJson).toString().contains("push-1"));
        assertFalse("tracking cache removed",
                prefs(R.string.preference_tracking).contains(app.getString(R.string.preference_tracking_status)));
    }

    @Test
    public void versionCheckForcesLogoutWhenServerMinimumIsAboveTheApp() throws Exception {
        Intent intent = login(null);
        // The minimum is raised only after login succeeded, so it is the main screen's own
        // foreground check that logs the user out.
        server.store().setMinAppVersion(200);
        try {
            controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            foreground();
            assertBackAtLogin(controller.get());
        } finally {
            // The default of 100 is restored even on failure, so later tests are not forced out.
            server.store().setMinAppVersion(100);
        }
    }

    // ---- 7. foreground ----

    @Test
    public void foregroundSyncsAndOfflineTabsShowTheOfflineState() throws Exception {
        MainActivity main = loggedIn();
        // The first foreground sync must have filled both the appointments and the profile data
        // that the badges use.
        assertNotNull("appointments synced", MainSyncKt.getAppointments(main.getViewModel().getRepository()).getValue().getModel());
        assertEquals("profile synced (badges)", "2", main.tabTextViews.get(2).getText().toString());
        List<Boolean> loading = new ArrayList<>();
        // Every loading value is recorded, and clearing the list drops the current value that
        // observeForever delivers at once.
        main.getViewModel().getLoadingLiveData().observeForever(loading::add);
        loading.clear();
        // A minute tick on the same day as the synced appointments must not start a sync.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(100);
        assertFalse("a tick on the appointments' day syncs nothing", loading.contains(true));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a web tab shows the offline fragment while the native tab keeps
        // its normal view.
        shadowOf(cm).setActiveNetworkInfo(null);
        select(main, 3);
        assertTrue("web tab offline", shown(main) instanceof OfflineFragment);
        select(main, 1);
        assertTrue("the appointment tab has no offline view", shown(main) instanceof TabsFragment);
    }

    /** The receiver's day (UTC-12) differs from the one the server dates the appointments with (UTC+14). */
    @Test
    public void aDateChangeRefreshesButMinuteTicksDoNot() throws Exception {
        // The default zone is JVM-wide, so the original is kept and put back in finally.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        List<Boolean> loading = new ArrayList<>();
        try {
            Intent intent = login(null);
            // Etc/GMT+12 is UTC-12, and the activity is built while that zone is the default.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Etc/GMT+12"));
            controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            // The default is switched to Etc/GMT-14, UTC+14, before the foreground sync, so the
            // appointments are dated on a later day than the one the screen was built on.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Etc/GMT-14"));
            foreground();
            MainActivity main = controller.get();
            settleUntil(() -> Boolean.FALSE.equals(main.getViewModel().getLoadingLiveData().getValue()));
            main.getViewModel().getLoadingLiveData().observeForever(loading::add);
            loading.clear();
            // The first tick sees the day change and must start a refresh.
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            idle(100);
            assertTrue("the new day refreshes", loading.contains(true));
            settleUntil(() -> Boolean.FALSE.equals(main.getViewModel().getLoadingLiveData().getValue()));
            loading.clear();
            // Once that refresh has finished, the next tick falls on the same day and must do
            // nothing.
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            idle(100);
            assertFalse("the next minute tick of that day does not", loading.contains(true));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    // ---- 8. deep link ----

    @Test
    public void deepLinkOpensInItsTab() throws Exception {
        // login puts the link into the intent's deeplink_url extra, as the first assertion
        // confirms.
        Intent intent = login(JOBS + "42/");
        assertEquals(JOBS + "42/", intent.getStringExtra("deeplink_url"));
        MainActivity main = start(intent);
        // A jobs URL selects tab 2, and its WebView loads the full deep link, not just the tab's
        // start page.
        assertEquals(2, nav(main).getSelectedItemId());
        assertEquals("My jobs", text(main, R.id.toolbar_title));
        assertEquals(JOBS + "42/", web(main).getLastLoadedUrl());
    }
}
