/*
 * Bridges a view click to an activity-result launcher. The input it passes is the camera
 * permission string, so the launcher must be registered for a permission request.
 */
package lambdas;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Click listener that starts an activity-result launcher; kind 2 asks for the camera permission
 * (the check-in photo screen's take-photo button; its result listener then opens the camera).
 */
public final class LauncherClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final ActivityResultLauncher launcher;

    public LauncherClickListener(Activity activity, int kind, ActivityResultLauncher launcher) {
        this.activity = activity;
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        // Every click launches the same request; the outcome arrives at the callback registered
        // with the launcher, not here.
        launcher.launch(Manifest.permission.CAMERA);
    }
}
