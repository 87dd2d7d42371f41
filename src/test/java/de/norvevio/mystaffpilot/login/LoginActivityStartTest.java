/*
 * Starts the app the way the launcher does and checks that, with no stored session, the login form
 * comes up usable. The launch intent is resolved from the package manager, so the check also
 * covers the manifest's launcher entry.
 */
package de.norvevio.mystaffpilot.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import de.norvevio.mystaffpilot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** The launcher opens through the Application and, with no stored session, shows the login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityStartTest extends AppTest {
    @Test
    public void launcherShowsLoginForm() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns the activity the manifest marks as launcher, which
        // must be LoginActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // The button is only enabled once start-up has finished and the form is shown, so that is
        // the condition to wait for.
        settleUntil(() -> activity.findViewById(R.id.loginButton).isEnabled());

        for (int id : new int[] {R.id.usernameInput, R.id.passwordInput, R.id.loginButton}) {
            View view = activity.findViewById(id);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertTrue(view.isEnabled());
        }
        // A zero delta demands that the form's fade-in has fully completed at alpha 1.
        assertEquals(1f, activity.findViewById(R.id.bottomContainer).getAlpha(), 0f);
    }
}
