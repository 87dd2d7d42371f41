/*
 * Runs the sales flows end to end with Robolectric: the tab's list, recording a sale, group and
 * sale details, deleting, and the offline copy that survives a restart. Helpers open screens the
 * way Android would from the intents the app starts, tap rows by their text, and read the server's
 * sold items to check what reached it. Expected sums are built from cents and formatted in the
 * same German currency format that the screens show.
 */
package de.norvevio.mystaffpilot.appointment.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.sales.ui.SalesFragment;

import backend.BackendServer;
import backend.Store;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.appointment.groupDetail.AppointmentGroupDetailActivity;
import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;
import de.norvevio.mystaffpilot.appointment.sales.selectProduct.SelectProductActivity;
import de.norvevio.mystaffpilot.appointment.sales.trackProductSale.TrackSaleActivity;
import de.norvevio.mystaffpilot.main.MainActivity;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppTest;

/**
 * The sales tab and the screens it opens, through the app's own clicks, on the backend replacement. Each test
 * starts from the seed: anna has sold one Sky Entertainment (5001: contract number 4711, payment monthly).
 */
@RunWith(RobolectricTestRunner.class)
public class SalesTest extends AppTest {
    /**
     * The German currency format turns 29.99 into 29,99 with the euro sign after the amount.
     */
    private static final NumberFormat EURO = NumberFormat.getCurrencyInstance(Locale.GERMANY);
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshBackend() throws Exception {
        Thread.sleep(300);   // the previous test's late requests still reach the store that knows their session
        restartBackend();
    }

    // ---- helpers ----

    /** The main screen after the login, in the foreground, on the appointment tab's sales page. */
    private static MainActivity salesTab(Intent start) throws Exception {
        // A fresh process lifecycle is moved to ON_START after setup, so the app counts as in the
        // foreground for this activity.
        LifecycleRegistry process = freshProcessLifecycle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Boolean.FALSE.equals treats a value that isn't set yet (null) as still loading.
        settleUntil(() -> Boolean.FALSE.equals(main.getViewModel().getLoadingLiveData().getValue()));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        // Idling after each switch runs the posted fragment work before the next step looks up
        // views.
        ShadowLooper.idleMainLooper();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static View salesPage(MainActivity main) {
        // The sales page is a child fragment of the tab container; if the pager hasn't created it,
        // the lookup fails with an AssertionError.
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof SalesFragment) return page.requireView();
        }
        throw new AssertionError("no sales page");
    }

    /** The section titles and rows (title, subtitle) that the sales page lists. */
    private static List<String> rows(MainActivity main) {
        return texts(salesPage(main).findViewById(R.id.menuRecyclerView), new ArrayList<>());
    }

    /** The texts that the view's tree shows, empty ones left out. */
    private static List<String> shown(View view) {
        List<String> texts = texts(view, new ArrayList<>());
        texts.removeIf(String::isEmpty);
        return texts;
    }

    /** Taps the row that shows the text. */
    private static void tap(View root, String text) {
        // The view showing the text is often a child, so the tap climbs to the nearest ancestor
        // with a click listener, which is the row itself.
        View view = viewWithText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Idling runs whatever the click posted, such as a dialog or a started screen.
        ShadowLooper.idleMainLooper();
    }

    /** Creates the activity that the app started from the given one, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent off the queue means a second call sees the next screen started, not
        // this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the app's own intent, so its extras reach the
        // new screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Saving or deleting returns to the main screen in a task of its own. */
    private static void assertBackToMain(Activity from) {
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must equal exactly these two, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    private static JsonArray serverItems() {
        // Reads the sold items straight from the server's store, not through the app.
        return server.store().soldItems(account(storedSessionId())).getAsJsonArray("sold_items");
    }

    /** The server's sessions, which name the accounts and their state. */
    @SuppressWarnings("unchecked")
    private static Map<Object, Object> sessions(Store store) throws ReflectiveOperationException {
        // The field is private, so reflection opens it; the returned map is the store's own
        // object, and the offline test later refills a new store's map from it.
        Field sessions = Store.class.getDeclaredField("sessions");
        sessions.setAccessible(true);
        return (Map<Object, Object>) sessions.get(store);
    }

    private String total(int cents) {
        // Example: total(2999) formats 29.99 into the total line next to the total label; dividing
        // by 100.0 keeps the cents in floating point.
        return app.getString(R.string.sales_total_format, app.getString(R.string.sales_total), EURO.format(cents / 100.0));
    }

    private String group(int count, int cents) {
        // Example: group(2, 3998) gives the subtitle for two items of Subscriptions worth 39.98.
        return app.getString(R.string.sale_group_subtitle_format, count, "Subscriptions", EURO.format(cents / 100.0));
    }

    private MainActivity checkedInSalesTab() throws Exception {
        Intent start = login(null);
        // The account is marked checked in on the server before the tab opens, so the first load
        // already offers recording.
        server.store().check(account(storedSessionId()), true, "5", null);
        MainActivity main = salesTab(start);
        // The recording button shows only once the checked-in state has loaded.
        settleUntil(() -> salesPage(main).findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Opens the only sold item of the synced "Sky Entertainment" group. */
    private static SaleDetailActivity saleDetail(MainActivity main) throws Exception {
        // With a single sale the group row opens the sale detail directly; with two, the tab opens
        // the group detail instead.
        settleUntil(() -> rows(main).contains("Sky Entertainment"));
        tap(salesPage(main), "Sky Entertainment");
        return next(main, SaleDetailActivity.class);
    }

    // ---- the sales tab ----

    @Test
    public void salesTabListsTheSyncedGroupsUnderTheTotalAndOffersRecordingAfterCheckIn() throws Exception {
        MainActivity main = checkedInSalesTab();
        settleUntil(() -> rows(main).contains("Sky Entertainment"));
        // The rows come in order: the total line, then the group's title and subtitle.
        assertEquals(List.of(total(2999), "Sky Entertainment", group(1, 2999)), rows(main));
        assertEquals(View.VISIBLE, salesPage(main).findViewById(R.id.fab).getVisibility());
        // With sales active, the explanatory header stays hidden.
        assertEquals(View.GONE, salesPage(main).findViewById(R.id.header).getVisibility());
    }

    @Test
    public void salesTabOfAnAppointmentWithSalesDeactivatedShowsTheHeaderAndNoButton() throws Exception {
        Intent start = login(null, "ben", "ben123");
        // The second account's appointment has sales deactivated, so even when checked in the tab
        // shows the header text and no recording button.
        server.store().check(account(storedSessionId()), true, "5", null);
        MainActivity main = salesTab(start);
        View page = salesPage(main);
        settleUntil(() -> page.findViewById(R.id.header).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.sales_deactivated), ((TextView) page.findViewById(R.id.welcomeText)).getText().toString());
        assertEquals("checked in, yet no recording", View.GONE, page.findViewById(R.id.fab).getVisibility());
    }

    // ---- recording a sale ----

    @Test
    public void recordingASaleGoesThroughProductAndFormToTheServerOneItemPerUnit() throws Exception {
        MainActivity main = checkedInSalesTab();
        salesPage(main).findViewById(R.id.fab).performClick();
        SelectProductActivity select = next(main, SelectProductActivity.class);
        View products = select.findViewById(R.id.recyclerView);
        // The product list fills asynchronously, and only texts that aren't empty count.
        settleUntil(() -> !shown(products).isEmpty());
        assertEquals("categories of the products not reported externally", List.of("Subscriptions"), shown(products));
        tap(products, "Subscriptions");
        // Tapping a category replaces the list with that category's products.
        assertEquals(List.of("Sky Entertainment", "Sky Sport"), shown(products));
        EditText search = select.findViewById(R.id.searchInput);
        search.requestFocus();
        // The search ignores case: the upper-case query keeps only the product whose name contains
        // it.
        search.setText("SPORT");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Sky Sport"), shown(products));
        tap(products, "Sky Sport");

        TrackSaleActivity track = next(select, TrackSaleActivity.class);
        settleUntil(() -> viewWithText(track.findViewById(R.id.contentLayout), "Sky Sport") != null);
        View submit = track.findViewById(R.id.submitButton);
        // Submit stays disabled while the required contract number is empty.
        assertFalse("the required contract number is empty", submit.isEnabled());
        // Choosing list position 1 sets the quantity to 2, as the total below shows: 2 × 19.99 =
        // 39.98.
        tap(track.findViewById(R.id.contentLayout), app.getString(R.string.track_sale_quantity));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        track.findViewById(R.id.scanButton).performClick();
        Intent scan = shadowOf(track).getNextStartedActivityForResult().intent;
        // The scanner's answer comes back as an activity result, and its SCAN_RESULT extra fills
        // the contract number.
        shadowOf(track).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "4712"));
        ShadowLooper.idleMainLooper();
        assertEquals("4712", ((EditText) track.findViewById(R.id.fieldInput)).getText().toString());
        assertEquals(EURO.format(39.98), ((TextView) track.findViewById(R.id.totalText)).getText().toString());
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertBackToMain(track);

        // One seeded sale plus one item per unit gives 1 + 2 = 3 items on the server.
        settleUntil(() -> serverItems().size() == 3);
        // Index 0 is the seeded sale; indices 1 and 2 are the two new units, each with count 1 and
        // the scanned number.
        for (int i = 1; i <= 2; i++) {
            JsonObject item = serverItems().get(i).getAsJsonObject();
            assertEquals(302, item.get("item_id").getAsInt());
            assertEquals("one item per unit, each counting 1", 1, item.get("count").getAsInt());
            assertEquals(JsonParser.parseString("[{\"tracking_field_id\":11,\"value\":\"4712\"}]"), item.get("tracking_field_values"));
        }
        settleUntil(() -> rows(main).contains("Sky Sport"));
        // The total is 2999 + 2 × 1999 = 6997 cents, shown as 69,97, and each product gets its own
        // group.
        assertEquals(List.of(total(2999 + 2 * 1999), "Sky Entertainment", group(1, 2999), "Sky Sport", group(2, 2 * 1999)), rows(main));
    }

    // ---- group detail, sale detail ----

    @Test
    public void aGroupOfSeveralSalesListsThemNewestFirstAndOpensTheTappedOne() throws Exception {
        Intent start = login(null);
        // A second sale of the seeded product is added on the server before the app starts, so the
        // first sync already lists two.
        JsonArray items = server.store().applySoldItems(account(storedSessionId()), JsonParser.parseString(
                "{\"created\": [{\"appointment_id\": 7001, \"item_id\": 301, \"count\": 1, \"time_of_sale\": \"2026-01-05T11:30:00.000+01:00\","
                        + " \"tracking_field_values\": [{\"tracking_field_id\": 11, \"value\": \"4712\"}]}]}").getAsJsonObject())
                .getAsJsonArray("sold_items");
        // items.get(1) is the added sale, which is the newer one.
        int newest = items.get(1).getAsJsonObject().get("id").getAsInt();
        MainActivity main = salesTab(start);
        // The subtitle for two sales totals 2 × 29.99 = 59.98.
        settleUntil(() -> rows(main).contains(group(2, 2 * 2999)));
        tap(salesPage(main), "Sky Entertainment");

        AppointmentGroupDetailActivity groupDetail = next(main, AppointmentGroupDetailActivity.class);
        assertEquals("Sky Entertainment", ((TextView) groupDetail.findViewById(R.id.cellTitle)).getText().toString());
        RecyclerView list = groupDetail.findViewById(R.id.menuRecyclerView);
        List<String> rows = texts(list, new ArrayList<>());
        // Five rows: the category section, then two sales, each showing a title and a subtitle
        // line.
        assertEquals(rows.toString(), 5, rows.size());
        assertEquals("section of the category", "Subscriptions", rows.get(0));
        assertTrue(rows.get(2), rows.get(2).endsWith(" · Subscriptions · " + EURO.format(29.99)));
        // Child 1 is the first sale row after the section header, and the test expects it to be
        // the newest sale.
        list.getChildAt(1).performClick();

        // peek leaves the intent queued, so next can still build the detail screen from it.
        Intent opened = shadowOf(groupDetail).peekNextStartedActivity();
        assertEquals(newest, opened.getIntExtra("item-id", -1));
        SaleDetailActivity detail = next(groupDetail, SaleDetailActivity.class);
        assertEquals("4712", ((EditText) detail.findViewById(R.id.fieldInput)).getText().toString());
    }

    @Test
    public void saleDetailShowsTheSaleAndSavesAnEditThatTheTabThenListsAsSynced() throws Exception {
        MainActivity main = salesTab(login(null));
        SaleDetailActivity detail = saleDetail(main);
        List<String> form = shown(detail.findViewById(R.id.contentLayout));
        // The form shows the category in upper case, the product, its price and each tracking
        // field with its value.
        for (String text : new String[] {"SUBSCRIPTIONS", "Sky Entertainment", EURO.format(29.99), "Contract number", "4711", "Payment", "Monthly"}) {
            assertTrue(text + " in " + form, form.contains(text));
        }
        ((EditText) detail.findViewById(R.id.fieldInput)).setText("4712");
        // The footer saves the change, and the app then returns to the main screen.
        detail.findViewById(R.id.footer).performClick();
        assertBackToMain(detail);

        settleUntil(() -> serverItems().toString().contains("4712"));
        // Only the contract number changed; the payment field's value is sent again unchanged.
        assertEquals(JsonParser.parseString("[{\"tracking_field_id\":11,\"value\":\"4712\"},{\"tracking_field_id\":12,\"value\":\"monthly\"}]"),
                serverItems().get(0).getAsJsonObject().get("tracking_field_values"));
        // the tab that was open while the upload ran lists the saved sale as synced again, with no pending entry
        settleUntil(() -> rows(main).contains("Sky Entertainment"));
        assertEquals(List.of(total(2999), "Sky Entertainment", group(1, 2999)), rows(main));
    }

    @Test
    public void deletingASaleAsksFirstThenRemovesItFromTheServer() throws Exception {
        MainActivity main = salesTab(login(null));
        SaleDetailActivity detail = saleDetail(main);
        detail.findViewById(R.id.deleteButton).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The synced variant of the delete message is expected because the sale is already on the
        // server.
        assertEquals(app.getString(R.string.sale_delete_message_synced), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        assertEquals("nothing deleted before the answer", 1, serverItems().size());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertBackToMain(detail);

        settleUntil(() -> serverItems().size() == 0);
        assertEquals(0, serverItems().size());
        // With no sales left, the list holds only the plain total label.
        settleUntil(() -> rows(main).equals(List.of(app.getString(R.string.sales_total))));
        assertEquals(List.of(app.getString(R.string.sales_total)), rows(main));
    }

    // ---- the offline copy ----

    @Test
    public void aFailedUploadStaysPendingANewStartRestoresItAndTheSubtitleTapSendsIt() throws Exception {
        Intent start = login(null);
        MainActivity main = salesTab(start);
        SaleDetailActivity detail = saleDetail(main);
        // The real network state is kept so the finally block can restore it.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The session map is captured while the server still runs, so the restarted server can be
        // given the same sessions.
        Map<Object, Object> state = sessions(server.store());
        List<String> pending = List.of(total(2999), app.getString(R.string.sales_section_pending), "Sky Entertainment", group(1, 2999));
        MainActivity again;
        server.stop();
        // With no active network and no server, the delete can only be kept locally.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            detail.findViewById(R.id.deleteButton).performClick();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits until the pending change has been written to the state preferences.
            settleUntil(() -> app.getSharedPreferences(app.getString(R.string.pref_state), 0).contains(app.getString(R.string.pref_sold)));
            // The tab keeps listing the deleted sale under the pending section until it is sent.
            assertEquals(pending, rows(main));

            // The global Koin context is stopped before onCreate runs again, as it would be for a
            // fresh process.
            GlobalContext.INSTANCE.stopKoin();
            app.onCreate();   // a new start of the app, still offline
            // The same login intent opens the tab again, and the pending delete comes back from
            // the stored preferences.
            again = salesTab(start);
            settleUntil(() -> rows(again).contains("Sky Entertainment"));
            assertEquals(pending, rows(again));
        } finally {
            // The backend and the network come back even if an assertion failed, so later tests
            // have both.
            server = BackendServer.start(BackendServer.DEFAULT_PORT);
            sessions(server.store()).putAll(state);   // back with the state it had
            shadowOf(cm).setActiveNetworkInfo(online);
        }
        // The server still holds the sale, since nothing was sent while offline or at the restart.
        assertEquals("nothing reached the server yet", 1, serverItems().size());
        // Tapping the toolbar subtitle sends the pending change; afterwards both the server and
        // the list are empty.
        again.findViewById(R.id.toolbar_subtitle).performClick();
        settleUntil(() -> serverItems().size() == 0);
        assertEquals(0, serverItems().size());
        settleUntil(() -> rows(again).equals(List.of(app.getString(R.string.sales_total))));
        assertEquals(List.of(app.getString(R.string.sales_total)), rows(again));
    }
}
