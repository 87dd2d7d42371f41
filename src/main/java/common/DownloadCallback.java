/*
 * Both outcomes of a download share this Lambda. invoke casts the value according to kind, then
 * opens the file or shows the error. It always calls callback last, so the caller's completion
 * step runs whichever way the download went.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.MediaType;

/**
 * End of AppUtils.downloadToDocuments. Kind 0 gets the (media type, file) pair and opens the file
 * with an app for its type; kind 1 gets the error and shows it. Both then call the callback.
 */
public final class DownloadCallback extends Lambda implements Function1 {
    public final Function0 callback;
    public final Activity activity;
    public final int kind;

    public DownloadCallback(Function0 callback, Activity activity, int kind) {
        super(1);
        this.callback = callback;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            Pair download = (Pair) value;
            File file = (File) download.getSecond();
            MediaType mediaType = (MediaType) download.getFirst();
            // The authority is the package name plus ".fileprovider". It must match a FileProvider
            // declared in the manifest that covers the file's directory, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mediaType != null ? mediaType.type() + "/" + mediaType.subtype() : "*/*");
            // The receiving app reads the file only through this temporary URI grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A chooser with no title lets the user pick the app each time.
            activity.startActivity(Intent.createChooser(intent, null));
        } else {
            Throwable error = (Throwable) value;
            Toast.makeText(activity, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
