/*
 * Drives the whole app under Robolectric the way a device would and reports what each screen
 * shows. run owns the order: start or reuse the backend, start the manifest's content providers,
 * build the first Intent (launcher, link or tapped notification), launch it, optionally type and
 * click, then follow the Activities each one starts. Every launch or click is followed by settle,
 * which pumps the shared main looper so that answers from background threads are posted before
 * show reads the views. show prints texts through collect and writes screenshots through screen,
 * including the latest dialog that is still showing and the latest toast.
 */
package host;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's host here, as a phone would be: starts the backend replacement and the manifest's content
 * providers, launches the manifest's launcher Activity (the Application starts first), lets the main looper settle, follows the
 * activities the app starts, and prints each screen's visible texts with a PNG screenshot in target/.
 * A user's input can be given: -Dtype=usernameInput=anna,passwordInput=anna123 -Dclick=loginButton,
 * a launch link with -Dlink=mystaffpilot://... , and a push message with -Dpush=<link>: the app's notification
 * is printed and tapped. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        // startBackend gives null when it reuses a server that is already listening, so the
        // finally block below stops only a server this run started.
        BackendServer server = startBackend();
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            // Providers are created before any Activity, which is the order Android keeps when a
            // process starts.
            startProviders(app);
            // The launcher Intent supplies the component; a link keeps that component and replaces
            // only the action, category and data.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String link = System.getProperty("link");
            if (link != null) {
                // ACTION_VIEW with CATEGORY_BROWSABLE is how a browser opens a link; setComponent
                // makes the Intent explicit, so it reaches the launcher Activity without any
                // intent-filter matching.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                        .setPackage(app.getPackageName()).setComponent(intent.getComponent());
            }
            if (System.getProperty("push") != null) {
                // A push overrides both the launcher Intent and any link: the Activity that is
                // launched is whichever one the notification's PendingIntent starts.
                intent = tap(push(app, System.getProperty("push")));
            }
            Activity activity = launch(intent);
            show(activity);
            // Typing and clicking act only on the first screen, and only when one of the two
            // properties is set.
            if (System.getProperty("type") != null || System.getProperty("click") != null) {
                // Without -Dtype the default "" yields one empty pair with no "=", which is
                // skipped. Each pair splits at its first "=" only, so "passwordInput=a=b" types
                // "a=b" into passwordInput.
                for (String pair : System.getProperty("type", "").split(",")) {
                    if (pair.contains("=")) {
                        String[] kv = pair.split("=", 2);
                        ((EditText) find(activity, kv[0])).setText(kv[1]);
                    }
                }
                if (System.getProperty("click") != null) {
                    find(activity, System.getProperty("click")).performClick();
                }
                // settle lets the network answers caused by the click arrive before the screen is
                // printed again.
                settle();
                show(activity);
            }
            Intent next;
            // getNextStartedActivity removes the Intent it returns. The loop then asks the newly
            // launched Activity, so a chain of starts is followed until one Activity starts
            // nothing, and only the first Intent each Activity starts is followed.
            while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
                activity = launch(next);
                show(activity);
            }
        } finally {
            if (server != null) server.stop();
        }
    }

    /** As Android does at a process start: the manifest's content providers (androidx.startup's among them). */
    static void startProviders(android.content.Context app) throws Exception {
        // GET_PROVIDERS fills info.providers, and GET_META_DATA keeps each provider's meta-data
        // entries in its ProviderInfo.
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA);
        for (android.content.pm.ProviderInfo provider : info.providers) {
            // create(provider) attaches the ProviderInfo to the instance and calls onCreate.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                    .create(provider);
        }
    }

    /**
     * As Firebase delivers a message that reaches the app (Google's servers can't here): the manifest's messaging
     * service gets a RemoteMessage with a notification (its text is the link) and the link in its data. Prints
     * and returns the notification that the app posts.
     */
    public static Notification push(android.content.Context app, String link) throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        Class<?> service = Class.forName(app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        Bundle message = new Bundle();
        // gcm.n.e set to "1" marks the bundle as a notification message, so the RemoteMessage
        // carries a notification whose body is the link; the "link" entry sits in its data map.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", link);
        message.putString("link", link);
        ShadowNotificationManager manager = Shadows.shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
        // Taking the posted list before delivery lets the loop below pick out what the service
        // adds; if it adds several, the last new one in the list is returned.
        List<Notification> before = manager.getAllNotifications();
        ((FirebaseMessagingService) Robolectric.buildService(service.asSubclass(Service.class)).create().get())
                .onMessageReceived(new RemoteMessage(message));
        Notification notification = null;
        for (Notification posted : manager.getAllNotifications()) if (!before.contains(posted)) notification = posted;
        System.out.println("== notification on channel " + notification.getChannelId());
        System.out.println("  " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        System.out.println("  " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        return notification;
    }

    /** The user taps the notification: its PendingIntent starts the Activity that this returns the Intent of. */
    public static Intent tap(Notification notification) throws Exception {
        // send fires the PendingIntent while no Activity exists yet, so the started Intent is
        // recorded on the application and has to be read from the application's shadow.
        notification.contentIntent.send();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static BackendServer startBackend() {
        try {
            // Any RuntimeException from start is taken to mean the port is in use, and the run
            // carries on against whatever already listens there.
            return BackendServer.start(BackendServer.DEFAULT_PORT);
        } catch (RuntimeException alreadyRunning) {
            System.out.println("Backend already listening on port " + BackendServer.DEFAULT_PORT + "; using it.");
            return null;
        }
    }

    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate and resume, then makes the window visible, as on a
        // screen the user sees.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /** Runs the main looper until the app's background work (network calls) has answered. */
    static void settle() throws InterruptedException {
        // The wait is fixed at 30 rounds of idling the main looper and sleeping 100 ms, about 3 s,
        // whether or not any work is pending; an answer that arrives later is missed. The final
        // idle runs whatever the last sleep let arrive.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    static View find(Activity activity, String idName) {
        // The id is looked up by its resource name, so -Dtype and -Dclick take the names used in
        // the layouts.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.getWindow().getDecorView().findViewById(id);
    }

    static void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        screen(activity.getWindow().getDecorView(), name);
        // Only the most recently created dialog is checked, and only while it is still showing.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over " + name);
            screen(dialog.getWindow().getDecorView(), name + "-dialog");
        }
        // The latest toast is kept app-wide, so the same toast is printed again under every later
        // screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void screen(View root, String name) throws IOException {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) System.out.println("  " + text);
        // A view that was never laid out has size 0, which createBitmap rejects; the minimum of 1
        // gives a 1×1 image instead.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the Activity's simple class name, so a later screen of the same
        // class overwrites it; the target folder must already exist.
        String file = "target/screen-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screenshot " + file + "]");
    }

    static void collect(View view, List<String> texts) {
        // Invisible, gone or fully transparent views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field prints its hint instead, which is the text the user then sees.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
