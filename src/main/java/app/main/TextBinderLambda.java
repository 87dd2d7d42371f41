/*
 * An activity-bound callback taking one argument. Mode 0 applies a map of tab badge texts to the
 * activity's badge views, and any other mode shows a fixed message dialog.
 */
package app.main;

import android.widget.TextView;

import app.ui.DialogDismissListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import de.norvevio.mystaffpilot.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextBinderLambda extends Lambda implements Function1 {
    public final int mode;
    public final MainActivity activity;

    public TextBinderLambda(MainActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0: { // updates the tab badge texts
                HashMap currentNotificationsMap = (HashMap) obj;
                // The loop walks the activity's views, not the map, so a view is hidden when its
                // key is absent or maps to null, and every view is hidden when the map is null.
                // With {0="3"}, only view 0 shows "3".
                for (Object item : this.activity.tabTextViews.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String text = currentNotificationsMap != null ? (String) currentNotificationsMap.get(entry.getKey()) : null;
                    if (text != null) {
                        ((TextView) entry.getValue()).setText(text);
                        ((TextView) entry.getValue()).setVisibility(android.view.View.VISIBLE);
                    } else {
                        ((TextView) entry.getValue()).setVisibility(android.view.View.GONE);
                    }
                }
                return Unit.INSTANCE;
            }
            default: // shows a non-cancelable message dialog
                // The dialog cannot be cancelled by back press or an outside tap, so the positive
                // button with its DialogDismissListener is the only way to close it.
                new MaterialAlertDialogBuilder(this.activity, 2131951617)
                        .setMessage(2131886221)
                        .setCancelable(false)
                        .setPositiveButton(2131886341, new DialogDismissListener(1))
                        .show();
                return Unit.INSTANCE;
        }
    }
}
