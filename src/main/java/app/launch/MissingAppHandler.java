/*
 * Shows a long toast saying the POS app is missing, then tries to open the store details page for
 * POS_PACKAGE. If no app handles that intent, the toast is all that happens.
 */
package app.launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import de.norvevio.mystaffpilot.R;

/** The POS app is not installed: says so and opens its store page where a store app exists. */
public final class MissingAppHandler {
    public static final String POS_PACKAGE = "de.digitalkraft.posdb_partner.seg.v3";

    private MissingAppHandler() {
    }

    public static void handle(Context context) {
        Toast.makeText(context, context.getString(R.string.pos_app_missing), Toast.LENGTH_LONG).show();
        try {
            // NEW_TASK lets this start from any Context, not only an Activity. Without it,
            // starting from a non-activity context fails.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + POS_PACKAGE))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // No store app: the toast is all the user gets.
        }
    }
}
