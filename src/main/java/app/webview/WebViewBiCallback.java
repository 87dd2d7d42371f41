/*
 * Two-argument string callback for WebViewActivity whose kind picks the action. Kind 0 downloads a
 * URL of a given type into documents, asking for storage permission first where needed. Any other
 * kind puts a title and message into an A3.f_2 instance with a single button and calls h on it.
 */
package app.webview;

import a5.p_2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import common.AppUtils;

import de.norvevio.mystaffpilot.webView.WebViewActivity;

public final class WebViewBiCallback extends b5.i implements p_2 {
    public final int kind;
    public final WebViewActivity activity;
    public final WebViewActivity webView;

    public WebViewBiCallback(WebViewActivity activity, WebViewActivity webView, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final Object h(Object object1, Object object2) {
        // This same unit value is returned for every kind and is also returned by the download
        // completion lambda.
        Object unit = N4.l_2.a;
        WebViewActivity webView = this.webView;
        WebViewActivity activity = this.activity;
        int kind = this.kind;
        // Both arguments are cast to String before the branch, so input that is not a String fails
        // with ClassCastException for either kind.
        String it = (String) object1;
        String it2 = (String) object2;
        switch (kind) {
            case 0: {
                b5.h_2.f(it, "url");
                b5.h_2.f(it2, "type");
                String[] permissions = { "android.permission.WRITE_EXTERNAL_STORAGE" };
                // Up to API 28 the download needs the storage write permission first
                if (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1112 marks this permission request. The URL is kept in the view
                    // model's lastError field, and no download starts in this branch.
                    ActivityCompat.requestPermissions(activity, permissions, 1112);
                    webView.getViewModel().lastError = it;
                } else {
                    int i = WebViewActivity.defaultCode;
                    // This branch covers permission already granted or API 29 and above. The
                    // overlay is shown first, and the completion callback runs WebViewAction kind
                    // 0 on the web view.
                    webView.showLoadingOverlay();
                    AppUtils.downloadToDocuments(it, activity, () -> { new WebViewAction(webView, 0).invoke(); return unit; });
                }
            }
            break;
            default: {
                b5.h_2.f(it, "title");
                b5.h_2.f(it2, "message");
                A3.f_2 builder = new A3.f_2(activity, 2131951617);
                h.d_2 dVar = (h.d_2) builder.p;
                dVar.k = false;
                dVar.d = it;
                dVar.f = it2;
                // The button uses WebViewDialogClickListener kind 3. Its default branch cancels
                // the dialog and finishes the activity with a result.
                builder.f(2131886341, new WebViewDialogClickListener(webView, 3));
                builder.h();
            }
            break;
        }
        return unit;
    }
}
