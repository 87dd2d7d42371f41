package de.norvevio.mystaffpilot.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import de.norvevio.mystaffpilot.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launcher opens through the Application and, with no stored session, shows the login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityStartTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void launcherShowsLoginForm() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int i = 0; i < 30 && !activity.findViewById(R.id.loginButton).isEnabled(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();

        for (int id : new int[] {R.id.usernameInput, R.id.passwordInput, R.id.loginButton}) {
            View view = activity.findViewById(id);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertTrue(view.isEnabled());
        }
        assertEquals(1f, activity.findViewById(R.id.bottomContainer).getAlpha(), 0f);
    }
}
