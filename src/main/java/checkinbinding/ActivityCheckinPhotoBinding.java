/*
 * Immutable holder of the check-in photo layout's views. Every view is passed in already found, so
 * this class does no lookups, and its fields never change after construction. The screen's code
 * reaches the title, info text, preview image and the three buttons through these fields.
 */
package checkinbinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.norvevio.mystaffpilot.views.TextViewMedium;

import timeworked.state.LoginBinding;

/** View binding of layout activity_checkin_photo, filled by CheckinPhotoActivity. */
public final class ActivityCheckinPhotoBinding {
    public final ConstraintLayout root;
    public final TextViewMedium titleText;
    public final TextView infoText;
    public final ImageView photoPreview;
    /**
     * loading is itself a nested binding of an included layout, not a single view.
     */
    public final LoginBinding loading;
    public final Button takePhoto;
    public final Button openSettings;
    public final Button uploadImage;

    public ActivityCheckinPhotoBinding(ConstraintLayout root, TextViewMedium titleText, TextView infoText, ImageView photoPreview,
            LoginBinding loading, Button takePhoto, Button openSettings, Button uploadImage) {
        this.root = root;
        this.titleText = titleText;
        this.infoText = infoText;
        this.photoPreview = photoPreview;
        this.loading = loading;
        this.takePhoto = takePhoto;
        this.openSettings = openSettings;
        this.uploadImage = uploadImage;
    }
}
