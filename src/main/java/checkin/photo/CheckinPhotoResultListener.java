/*
 * Receives boolean activity results for the check-in photo screen, with the selector given at
 * construction deciding how they are handled. Selector 0 treats the result as a request outcome.
 * True starts the camera through dispatchTakePicture and hides the open-settings button. False
 * shows a toast and reveals that button, so the click listener's settings action can be reached.
 * Any other selector handles the capture result. It decodes the file at the activity's photoFile,
 * rotates it upright from its EXIF orientation and rewrites it as JPEG. It then hands the file to
 * the view model and updates the preview and buttons.
 */
package checkin.photo;

import activityresult.ActivityResultCallback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import de.norvevio.mystaffpilot.checkinphoto.CheckinPhotoActivity;

import exif.ExifReader;
import exif.ExifValue;

import extensions.ViewExtensions;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

import checkinbinding.ActivityCheckinPhotoBinding;

public final class CheckinPhotoResultListener implements ActivityResultCallback {
    public final int $r8$classId;
    public final CheckinPhotoActivity f$0;

    public CheckinPhotoResultListener(CheckinPhotoActivity checkinPhotoActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = checkinPhotoActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            CheckinPhotoActivity checkinPhotoActivity = this.f$0;
            int classId = this.$r8$classId;
            // The result is unboxed directly, so a null object throws a NullPointerException,
            // which the outer catch rethrows.
            boolean result = (Boolean) obj;
            switch (classId) {
                case 0:
                    {
                        int i = CheckinPhotoActivity.DEFAULT_VALUE;
                        Intrinsics.checkNotNullParameter(checkinPhotoActivity, "this$0");
                        if (result) {
                            checkinPhotoActivity.dispatchTakePicture();
                            ActivityCheckinPhotoBinding binding = checkinPhotoActivity.binding;
                            // If binding has not been assigned yet, the helper throws, and the
                            // following throw null is never reached; the same check repeats before
                            // each later binding access.
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Button openSettings = (Button) binding.openSettings;
                            Intrinsics.checkNotNullExpressionValue(openSettings, "openSettings");
                            ViewExtensions.hide(openSettings);
                        } else {
                            Toast.makeText(checkinPhotoActivity, checkinPhotoActivity.getString(2131886352), 0).show();
                            ActivityCheckinPhotoBinding binding = checkinPhotoActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Button openSettings = (Button) binding.openSettings;
                            Intrinsics.checkNotNullExpressionValue(openSettings, "openSettings");
                            ViewExtensions.show(openSettings);
                        }
                        return;
                    }
                default:
                    {
                        int i = CheckinPhotoActivity.DEFAULT_VALUE;
                        Intrinsics.checkNotNullParameter(checkinPhotoActivity, "this$0");
                        // A false capture result leaves the preview, the view model and any
                        // earlier photo untouched.
                        if (result) {
                            File file = checkinPhotoActivity.photoFile;
                            if (file != null) {
                                // decodeFile returns null for a missing or undecodable file, which
                                // makes the following null check throw and ends the handler.
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(...)");
                                String absolutePath = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                ExifReader exifReader = new ExifReader(absolutePath);
                                ExifValue orientationValue = exifReader.findAttribute("Orientation");
                                // Orientation 1, the EXIF value for an image stored upright, is
                                // the default when the tag is absent.
                                int orientation = 1;
                                if (orientationValue != null) {
                                    try {
                                        orientation = orientationValue.intValue(exifReader.byteOrder);
                                    } catch (NumberFormatException e) {
                                        // An unreadable orientation keeps the default value.
                                    }
                                }
                                // Maps the EXIF orientation to a rotation angle.
                                float degrees;
                                // Example: orientation 6 gives 90 degrees, 3 gives 180 and 8 gives
                                // 270. Every other value, including the mirrored orientations,
                                // leaves the image unrotated.
                                if (orientation != 3) {
                                    if (orientation != 6) {
                                        if (orientation != 8) {
                                            degrees = 0.0F;
                                        } else {
                                            degrees = 270.0F;
                                        }
                                    } else {
                                        degrees = 90.0F;
                                    }
                                } else {
                                    degrees = 180.0F;
                                }
                                // Skipping the matrix at 0 degrees avoids allocating a second
                                // full-size bitmap.
                                if (degrees != 0.0F) {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(degrees);
                                    // For 90 and 270 degrees the rotated copy swaps width and
                                    // height; filtering is on to smooth the resampled pixels.
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                            matrix, true);
                                    Intrinsics.checkNotNull(bitmap);
                                }
                                // Writing back to the same file replaces the original capture.
                                // compress writes no EXIF data, so the old orientation tag is not
                                // applied again to the already rotated pixels.
                                FileOutputStream stream = new FileOutputStream(file);
                                // Quality 70 of 100 shrinks the file at some cost in detail before
                                // it is uploaded.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                                stream.close();
                                CheckinPhotoViewModel viewModel = (CheckinPhotoViewModel) checkinPhotoActivity.viewModel.getValue();
                                // A photo from an earlier capture is deleted before the new file
                                // replaces it, so the view model holds one file at a time.
                                File previousFile = viewModel.photoFile;
                                if (previousFile != null) {
                                    previousFile.delete();
                                }
                                viewModel.photoFile = file;
                                ActivityCheckinPhotoBinding binding = checkinPhotoActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) binding.photoPreview).setImageBitmap(bitmap);
                                // The take-photo button is relabelled and the upload button shown
                                // only after a successful capture has stored a file in the view
                                // model.
                                ActivityCheckinPhotoBinding binding1 = checkinPhotoActivity.binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String string = checkinPhotoActivity.getString(2131886397);
                                ((Button) binding1.takePhoto).setText(string);
                                ActivityCheckinPhotoBinding binding2 = checkinPhotoActivity.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Button uploadImage = (Button) binding2.uploadImage;
                                Intrinsics.checkNotNullExpressionValue(uploadImage, "uploadImage");
                                ViewExtensions.show(uploadImage);
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as those FileOutputStream and close can throw, pass through
            // unwrapped because onActivityResult cannot declare them.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
