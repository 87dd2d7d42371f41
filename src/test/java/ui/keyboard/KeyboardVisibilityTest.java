/*
 * Checks on SaleDetailActivity that the keyboard listener leaves focus where it is when
 * AppTest.keyboard shows the keyboard, and moves focus to the layout's root view when the keyboard
 * hides.
 */
package ui.keyboard;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import app.sequence.AppUtils;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppTest;

/** The keyboard listener on a screen whose ScrollView lets Android resize it with the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardVisibilityTest extends AppTest {
    @Test
    public void saleDetailTakesTheFocusBackWhenTheKeyboardHides() {
        // AppUtils.keyboardShown is static and outlives earlier tests in the same process, so it
        // is reset first.
        AppUtils.keyboardShown = false;
        SaleDetailActivity activity = Robolectric.buildActivity(SaleDetailActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The content frame's first child is the root of the activity's own layout.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View field = activity.findViewById(R.id.deleteButton);
        assertTrue(field.requestFocus());

        // Opens 200 px of keyboard; the second call, with 0, closes it again.
        keyboard(activity, 200);
        assertTrue("shown leaves the focus where it is", field.isFocused());

        keyboard(activity, 0);
        assertTrue("hidden moves the focus to the screen's root", root.isFocused());
    }
}
