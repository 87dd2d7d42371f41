/*
 * Drives WebViewActivity under Robolectric, calling its WebViewClient, download listener and
 * result callbacks directly, since the shadow WebView runs no pages. Plain pages are opened with
 * the "IntentKeyUrl" extra. Retry screens come from the intent that TimeWorkedFragment.openUrl
 * starts, and then walk the geo check-in steps: the msu dialog, the question page, the map and the
 * photo. Each test restarts the backend, logs in or opens an appointment tab, sets location,
 * permissions or connectivity, and waits with settleUntil until the backend's tracking status or
 * the screen shows the expected outcome.
 */
package de.norvevio.mystaffpilot.webView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;
import de.norvevio.mystaffpilot.checkinphoto.CheckinPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import testsupport.AppTest;

/** The web screen: its pages, links and downloads, and the geo check-in it runs when opened to retry one. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test starts from the seed. */
    @Before
    public void freshBackend() {
        // Check-in tests change the tracking status and msu numbers on the backend, so a fresh
        // seed keeps each test independent of the others.
        restartBackend();
    }

    /** The web screen as the time-worked bar opens it to retry a geo check-in. */
    private WebViewActivity retryScreen() {
        // openUrl only starts an activity on the application; the test takes that started intent
        // so the screen gets exactly the extras the fragment sets.
        TimeWorkedFragment.openUrl(app, BASE + "web/geolocation-failed/", true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private WebViewActivity page(String url) {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("IntentKeyUrl", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(WebViewActivity web) {
        return web.findViewById(R.id.webView);
    }

    /** A page's own link, as the WebView hands it to the screen's client. */
    private static boolean follow(WebViewActivity web, String url) {
        // The result is the client's decision: true means the client handled the URL itself,
        // either by loading it in the same view or by handing it to another app.
        return shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(webView(web), request(url));
    }

    private static WebResourceRequest request(String url) {
        // A top-level GET with a user gesture and no headers, so the client treats it as an
        // ordinary tap on a page link.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void pageLoadsWithTheSessionAndTitlesEachPageAndTheHeaderTapEndsTheScreen() throws Exception {
        login(null);
        WebViewActivity web = page(BASE + "web/faq/");
        ShadowWebView shadow = shadowOf(webView(web));
        assertEquals(BASE + "web/faq/", shadow.getLastLoadedUrl());
        // Every load carries the stored session as "token <id>" in the Authorization header, plus
        // the mobile-layout header.
        assertEquals("token " + storedSessionId(), shadow.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("true", shadow.getLastAdditionalHttpHeaders().get("X-MOBILE-LAYOUT"));
        TextView title = web.findViewById(R.id.headerTitle);
        assertEquals(app.getString(R.string.shift_header_que), title.getText().toString());

        // An own-site link still returns true but is loaded in the same WebView, and the header
        // switches to the next-page title.
        assertTrue(follow(web, BASE + "web/contact/"));
        assertEquals(BASE + "web/contact/", shadow.getLastLoadedUrl());
        assertEquals(app.getString(R.string.web_title_next_page), title.getText().toString());

        // The shadow keeps no real history; saying it can go back makes the back icon go back in
        // the WebView instead of ending the screen.
        shadow.setCanGoBack(true);   // the WebView's history holds the first page
        web.findViewById(R.id.backIcon).performClick();
        assertEquals("back to the first page", BASE + "web/faq/", shadow.getLastLoadedUrl());
        assertFalse(web.isFinishing());
        // Only the header title ends the screen, with RESULT_OK.
        title.performClick();
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void expiredSessionEndsTheScreenAndAnOfflineStartOffersRetry() throws Exception {
        login(null);
        WebViewActivity expired = page(BASE + "web/faq/");
        // A 401 on the main frame counts as an expired session and finishes the screen.
        shadowOf(webView(expired)).getWebViewClient().onReceivedHttpError(webView(expired), request(BASE + "web/faq/"),
                new WebResourceResponse("text/html", "utf-8", 401, "Unauthorized", new HashMap<>(), null));
        assertTrue(expired.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the offline view is shown as soon as the screen starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebViewActivity web = page(BASE + "web/faq/");
        View offline = web.findViewById(R.id.offlineFragment);
        assertEquals(View.VISIBLE, offline.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The WebView is moved to another URL first, so the next assertion proves the retry button
        // reloads the screen's own URL.
        webView(web).loadUrl("about:blank");
        web.findViewById(R.id.retryButton).performClick();
        assertEquals(BASE + "web/faq/", shadowOf(webView(web)).getLastLoadedUrl());
        // The offline view hides only when a page finishes, which the test signals itself.
        shadowOf(webView(web)).getWebViewClient().onPageFinished(webView(web), BASE + "web/faq/");
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void otherSitesMailAndPhoneLinksOpenTheirApps() throws Exception {
        login(null);
        WebViewActivity web = page(BASE + "web/contact/");
        // Each pair is a link and the action expected for it; the client must return true and
        // start that app rather than load the link.
        for (String[] link : new String[][] {{"https://example.com/help", Intent.ACTION_VIEW},
                {"mailto:help@example.com", Intent.ACTION_SENDTO}, {"tel:+49301234", Intent.ACTION_DIAL}}) {
            assertTrue(link[0], follow(web, link[0]));
            Intent opened = shadowOf(web).getNextStartedActivity();
            assertEquals(link[1], opened.getAction());
            assertEquals(link[0], opened.getDataString());
        }
        // None of the outside links replaced the page in the WebView.
        assertEquals("the page stays", BASE + "web/contact/", shadowOf(webView(web)).getLastLoadedUrl());
    }

    @Test
    public void downloadIsSavedToDocumentsAndOffered() throws Exception {
        login(null);
        WebViewActivity web = page(BASE + "web/documents/");
        shadowOf(webView(web)).getWebViewClient().onPageStarted(webView(web), BASE + "web/documents/", null);
        // As on a device, shared storage is mounted and holds the Documents folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // The storage root is set to the Documents folder's parent so the public Documents
        // directory lies under mounted storage.
        ShadowEnvironment.setExternalStorageDirectory(documents.getParentFile().toPath());
        // The download is fetched with the session, so the saved file must hold the signed-in page
        // rather than a login page.
        shadowOf(webView(web)).getDownloadListener().onDownloadStart(BASE + "web/documents/", "", "", "text/html", 0);
        // The chooser starts only after the background download finishes, hence the wait.
        settleUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(web).getNextStartedActivity().getAction());
        // The Documents folder is read right after the download, so the only file in it is taken
        // to be the one just saved.
        String saved = new String(Files.readAllBytes(documents.listFiles()[0].toPath()), StandardCharsets.UTF_8);
        assertTrue("downloaded with the session: " + saved, saved.contains("signed in as Anna Becker"));
    }

    @Test
    public void geoCheckInAsksTheMsuNumberAndTheQuestionShowsTheMapTakesThePhotoAndChecksIn() throws Exception {
        appointmentTab("anna", "anna123");
        locatedAt(52.5201, 13.4050);
        WebViewActivity web = retryScreen();

        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog msu = (AlertDialog) ShadowDialog.getLatestDialog();
        // A four-digit number is accepted and stored under the account's msu_numbers for key
        // "7001" before the question page opens.
        editText(msu).setText("4711");
        msu.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult question = awaitStarted(web, WebViewActivity.class);
        assertEquals("4711", account(storedSessionId()).getAsJsonObject("msu_numbers").get("7001").getAsString());
        assertEquals(BASE + "web/daily-question/", question.intent.getStringExtra("IntentKeyUrl"));
        // The question page must use its own request code so its result is not taken for a file
        // pick.
        assertFalse("not the file chooser's request code", question.requestCode == WebViewActivity.fileChooserRequestCode);
        // An OK result from the question page moves the steps on to the map and photo.
        shadowOf(web).receiveResult(question.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult photo = awaitStarted(web, CheckinPhotoActivity.class);
        GoogleMap map = web.mapInstance;
        // One marker is the user's location and one the appointment's; the circle is the check-in
        // radius. Nothing is posted until the photo returns.
        assertEquals("the user and the appointment", 2, map.getMarkers().size());
        assertEquals(300.0, map.getCircles().get(0).getRadius(), 0.0);
        assertEquals(View.VISIBLE, web.findViewById(R.id.checkinContainer).getVisibility());
        assertTrue("no check-in before the photo", trackingStatus().get("checkin").isJsonNull());

        shadowOf(web).receiveResult(photo.intent, Activity.RESULT_OK, new Intent());
        settleUntil(() -> !trackingStatus().get("checkin").isJsonNull());
        // The geolocation is posted as "lat;lng" from doubles, so 13.4050 prints as "13.405".
        assertEquals("52.5201;13.405", trackingStatus().get("checkin_geolocation").getAsString());
    }

    @Test
    public void outsideTheRadiusTheMapShowsTheDistanceAndNoCheckInIsPosted() throws Exception {
        appointmentTab("ben", "ben123");
        locatedAt(53.5560, 9.9337);
        WebViewActivity web = retryScreen();
        // distanceText is visible from the start, so the test waits for text in it rather than for
        // it to appear.
        settleUntil(() -> ((TextView) web.findViewById(R.id.distanceText)).getText().length() > 0);   // the view itself is visible from the start
        String distance = ((TextView) web.findViewById(R.id.distanceText)).getText().toString();
        // Any non-digit prefix, then 500 to 599 with optional decimals, then " m", for example
        // "Distance: 543.2 m", which lies outside the 200 m circle.
        assertTrue(distance, distance.matches("\\D*5\\d\\d(\\.\\d+)? m"));
        assertEquals(2, web.mapInstance.getMarkers().size());
        assertEquals(200.0, web.mapInstance.getCircles().get(0).getRadius(), 0.0);
        // settleUntil cannot wait for something that should not happen, so the main looper is run
        // for about a second, giving a wrong check-in time to be posted.
        for (int i = 0; i < 10; i++) {   // the location compared with the radius
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue(trackingStatus().get("checkin").isJsonNull());
    }

    @Test
    public void withoutPermissionTheScreenAsksForItThenChecksInInsideTheRadius() throws Exception {
        appointmentTab("ben", "ben123");
        locatedAt(53.5512, 9.9338);
        // With the permission denied, the screen asks for it with request code 1113 and posts
        // nothing.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WebViewActivity web = retryScreen();
        settleUntil(() -> shadowOf(web).getLastRequestedPermission() != null);
        assertEquals(1113, shadowOf(web).getLastRequestedPermission().requestCode);
        assertTrue(trackingStatus().get("checkin").isJsonNull());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not deliver the permission answer, so the test grants it on the
        // application and calls the callback itself.
        web.onRequestPermissionsResult(1113, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        settleUntil(() -> !trackingStatus().get("checkin").isJsonNull());
        // This fix lies inside the radius, so the check-in is posted with exactly these
        // coordinates.
        assertEquals("53.5512;9.9338", trackingStatus().get("checkin_geolocation").getAsString());
    }

    @Test
    public void withoutALocationFixTheCheckInFailsAsOutOfRange() throws Exception {
        appointmentTab("ben", "ben123");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With GPS off there is no location fix, and the screen reports the check-in as out of
        // range.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        retryScreen();
        settleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.checkinFailedOutOfRange), ShadowToast.getTextOfLatestToast());
        assertTrue(trackingStatus().get("checkin").isJsonNull());
    }

    @Test
    public void checkOutIsConfirmedAndPostedWithoutAKnownLocation() throws Exception {
        // Already checked in, the retry screen offers a confirmed check-out instead of the msu
        // dialog.
        checkedIn("anna", "anna123");
        appointmentTab("anna", "anna123");
        WebViewActivity web = retryScreen();
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(trackingStatus().get("checkout").isJsonNull());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settleUntil(() -> !trackingStatus().get("checkout").isJsonNull());
        // No location was set, so the check-out is posted with a null geolocation.
        assertTrue(trackingStatus().get("checkout_geolocation").isJsonNull());
    }

    @Test
    public void offlineTheCheckInStepsSayThereIsNoConnection() throws Exception {
        login(null);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        retryScreen();
        // The toast is read right after the screen starts, without settling, so the offline check
        // runs before any step begins.
        assertEquals(app.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anMsuNumberOfTheWrongLengthEndsTheCheckInSteps() throws Exception {
        appointmentTab("anna", "anna123");
        WebViewActivity web = retryScreen();
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog msu = (AlertDialog) ShadowDialog.getLatestDialog();
        // A two-digit number has the wrong length, so the check-in steps end and nothing is stored
        // for "7001".
        editText(msu).setText("12");
        msu.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test waits until G() on the view model's state subject is empty, which it reads as
        // no steps left.
        settleUntil(() -> web.getViewModel().getStateSubject().G().isEmpty());
        assertTrue("no steps left", web.getViewModel().getStateSubject().G().isEmpty());
        assertFalse(account(storedSessionId()).getAsJsonObject("msu_numbers").has("7001"));
    }
}
