/*
 * Static helpers for toggling the visibility of tracking views and for building the photo part of
 * a multipart upload.
 */
package extensions;

import android.view.View;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Small view and request helpers shared by the tracking screens. */
public final class ViewExtensions {
    /** Name of the multipart field that carries the check-in photo. */
    public static final String PHOTO_FIELD = "photo";

    private ViewExtensions() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
        view.setVisibility(View.GONE);
    }

    /** The photo part of the check-in photo upload, sent under the file's own name. */
    public static MultipartBody.Part createFormDataPart(String fileName, RequestBody body) {
        // createFormData writes a Content-Disposition with the field name and fileName; body
        // supplies the bytes and the content type.
        return MultipartBody.Part.createFormData(PHOTO_FIELD, fileName, body);
    }
}
