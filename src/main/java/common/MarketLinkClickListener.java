/*
 * Dialog button handler that cancels the dialog and opens a store listing through a market VIEW
 * intent, either for the running app's own package or for one fixed second package.
 */
package common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class MarketLinkClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Context context;

    public MarketLinkClickListener(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Variant 0 opens this app's listing, and every other value opens the second.
        switch (variant) {
            case 0:
                Context context = this.context;
                dialog.cancel();
                Intent intent = new Intent("android.intent.action.VIEW");
                // The package name is read from the context at click time, so the link follows the
                // application id the app is installed under; startActivity throws
                // ActivityNotFoundException when nothing handles market URIs.
                intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                context.startActivity(intent);
                return;
            default:
                Context context2 = this.context;
                dialog.cancel();
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("market://details?id=com.example.secondapp"));
                context2.startActivity(intent2);
                return;
        }
    }
}
