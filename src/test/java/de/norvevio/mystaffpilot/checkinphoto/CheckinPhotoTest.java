/*
 * Checks the whole check-in photo flow on CheckinPhotoActivity. The test taps the photo button,
 * catches the camera intent and writes a landscape JPEG whose EXIF tag asks for a 90-degree turn
 * into the screen's photoFile. It then answers the camera request, checks that the preview is
 * portrait, taps upload and decodes the file the backend stored. The activity owns photoFile, so
 * the test has to write the JPEG there before delivering the camera result. The server and the
 * session come from AppTest through login and the shared server.
 */
package de.norvevio.mystaffpilot.checkinphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.google.gson.JsonArray;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppTest;

/** The check-in photo: camera, the photo turned upright, its preview and its upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckinPhotoTest extends AppTest {
    /**
     * Robolectric's application, used to grant permissions and to build the launching intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Steps run in a fixed order: log in, grant permission, launch, capture, answer the camera,
     * then upload.
     */
    @Test
    public void photoIsTakenTurnedUprightPreviewedAndUploaded() throws Exception {
        // login(null) must store a session first, because the upload is later looked up on the
        // server by storedSessionId().
        login(null);
        // The camera permission is granted in the shadow application beforehand, so the click can
        // lead straight to the capture intent that the test reads below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CheckinPhotoActivity screen = Robolectric.buildActivity(CheckinPhotoActivity.class,
                new Intent(app, CheckinPhotoActivity.class)).setup().get();
        // With no photo yet, the upload button starts out hidden.
        assertEquals(View.GONE, screen.binding.uploadImage.getVisibility());

        screen.binding.takePhoto.performClick();
        // The click's work is posted to the main looper, so the looper is drained before the
        // started activity is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app writes a landscape picture that its EXIF data says to turn by 90 degrees.
        try (FileOutputStream out = new FileOutputStream(screen.photoFile)) {
            // The 40 by 20 bitmap is wider than high, so any portrait result must come from
            // honouring the EXIF orientation.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The EXIF tag is written into the file after the pixels, because compress writes no
        // orientation of its own.
        ExifInterface exif = new ExifInterface(screen.photoFile.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The result carries null data, so the activity has to read the picture from its own
        // photoFile and not from the intent.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // The preview is read as a BitmapDrawable to check its pixel size, not the view's size.
        Bitmap preview = ((BitmapDrawable) screen.binding.photoPreview.getDrawable()).getBitmap();
        // Turning 40x20 by 90 degrees swaps the sides, so the upright preview must be 20 wide and
        // 40 high.
        assertEquals("upright", 20, preview.getWidth());
        assertEquals(40, preview.getHeight());
        assertEquals(View.VISIBLE, screen.binding.uploadImage.getVisibility());

        screen.binding.uploadImage.performClick();
        // The upload runs asynchronously, and the activity finishing is the signal that it
        // completed.
        settleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonArray photos = server.store().checkinPhotos(account(storedSessionId()));
        assertEquals(1, photos.size());
        // The path under "file" is where the test backend saved the upload, and it is decoded
        // straight from disk.
        Bitmap stored = BitmapFactory.decodeFile(photos.get(0).getAsJsonObject().get("file").getAsString());
        // BitmapFactory ignores EXIF orientation, so height above width proves that the uploaded
        // pixels themselves were turned.
        assertTrue("stored upright", stored.getHeight() > stored.getWidth());
    }
}
