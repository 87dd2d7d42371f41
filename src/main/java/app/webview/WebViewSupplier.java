package app.webview;

import android.content.Context;
import android.content.Intent;

import de.norvevio.mystaffpilot.main.MainActivity;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

import java.io.File;

import b0.b_2;

import kotlin.jvm.functions.Function0;

/**
 * No-argument supplier whose kind selects one of three jobs: leaving the web view for MainActivity
 * or closing it, reloading the current URL, or building a datastore file. context and payload are
 * cast differently per kind, so each kind needs matching argument types.
 */
public final class WebViewSupplier extends b5.i implements Function0<Object> {
    public final int kind;
    public final Context context;
    public final Object payload;

    public WebViewSupplier(int kind, Context context, Object payload) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 starts MainActivity when the view model holds an auth token and otherwise
            // finishes the activity. payload must be a WebViewActivity, and it serves as the
            // Intent's context.
            case 0: {
                WebViewActivity activity = (WebViewActivity) context;
                if (activity.getViewModel().getAuthToken() != null) {
                    activity.startActivity(new Intent((WebViewActivity) payload, MainActivity.class));
                } else {
                    activity.finish();
                }
                return N4.l_2.a;
            }
            case 1: {
                // Kind 1 reloads the URL that d returns from urlLiveData. A null value does
                // nothing.
                String url = (String) ((WebViewActivity) context).getViewModel().urlLiveData.d();
                if (url != null) {
                    WebViewActivity.loadUrlWithHeaders((WebViewActivity) payload, url);
                }
                return N4.l_2.a;
            }
            // Any other kind returns a File under the application files directory. Its child path
            // is built with b5.h_2.k from payload's field a, .preferences_pb and datastore/.
            default: {
                Context applicationContext = context;
                b5.h_2.e(applicationContext, "applicationContext");
                String fileName = ((b_2) payload).a;
                b5.h_2.f(fileName, "name");
                String stringPlus = b5.h_2.k(".preferences_pb", fileName);
                b5.h_2.f(stringPlus, "fileName");
                return new File(applicationContext.getApplicationContext().getFilesDir(), b5.h_2.k(stringPlus, "datastore/"));
            }
        }
    }
}
