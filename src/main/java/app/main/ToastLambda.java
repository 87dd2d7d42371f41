/*
 * An activity-bound one-argument callback. Mode 0 shows a string as a toast and keeps that toast
 * on the activity, and any other mode passes a string to the web login page when that page is the
 * current, resumed fragment.
 */
package app.main;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.login.WebLoginFragment;

import de.norvevio.mystaffpilot.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastLambda extends Lambda implements Function1 {
    public final int mode;
    public final MainActivity activity;
    public final MainActivity context;

    public ToastLambda(MainActivity activity, MainActivity context, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: { // showToast
                String message = (String) obj;
                Toast toast = android.widget.Toast.makeText(this.context, message, 1);
                // The new toast replaces the activity's toast field before it is shown, so the
                // field holds the most recently created one.
                this.activity.toast = toast;
                if (toast != null) {
                    toast.show();
                }
                return Unit.INSTANCE;
            }
            default: { // forwards the value to the login page while it is resumed
                String tokenCallback = (String) obj;
                Fragment fragment = this.activity.currentFragment;
                WebLoginFragment webLoginFragment;
                if (fragment instanceof WebLoginFragment) {
                    webLoginFragment = (WebLoginFragment) fragment;
                } else {
                    webLoginFragment = null;
                }
                // The value is dropped without effect when the current fragment is not a
                // WebLoginFragment, is not resumed, or the value is null.
                if (webLoginFragment != null && webLoginFragment.isResumed() && tokenCallback != null) {
                    webLoginFragment.loadPage(this.context, tokenCallback);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
