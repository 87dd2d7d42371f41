/*
 * Activity that creates a fresh .jpg file and passes its content URI to an activity-result
 * launcher, with a permission launcher placed in front of that step. The constructor registers the
 * picture launcher and creates the view-model lazily. onCreate inflates and checks the layout,
 * builds the binding, registers the permission launcher, attaches the click listeners and then
 * starts a CheckinPhotoLoader. dispatchTakePicture stores its file in photoFile, and the
 * launchers' results go to CheckinPhotoResultListener instances. enableButtons is a static helper
 * that re-enables the controls and recolours the two buttons.
 */
package de.norvevio.mystaffpilot.checkinphoto;

import kotlin.Lazy;

import kotlin.LazyKt;

import checkin.photo.CheckinPhotoClickListener;
import checkin.photo.CheckinPhotoLoader;
import checkin.photo.CheckinPhotoResultListener;

import lambdas.LauncherClickListener;
import app.lambdas.ViewModelLambda;

import app.utils.CoreUtils;

import contracts.ResultContract;

import checkinbinding.ActivityCheckinPhotoBinding;

import timeworked.state.LoginBinding;

import B5.f_2;

import h.j_2;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import de.norvevio.mystaffpilot.views.TextViewMedium;

import reporting.ErrorReporter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CheckinPhotoActivity extends j_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreate, after every required view has been found.
     */
    public ActivityCheckinPhotoBinding binding;
    /**
     * Holds the file most recently created by dispatchTakePicture; each call replaces it, so it
     * only ever names the newest capture target.
     */
    public File photoFile;
    /**
     * Built on the first getValue through ViewModelLambda, not at construction.
     */
    public final Lazy<checkin.photo.CheckinPhotoViewModel> viewModel;
    /**
     * Registered in the constructor, which meets the AndroidX rule that registration happens
     * before the activity reaches STARTED; its result goes to a CheckinPhotoResultListener created
     * with 1.
     */
    public final androidx.activity.result.ActivityResultLauncher takePictureLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound by hand; a missing required view ends in the exception below
        View view = getLayoutInflater().inflate(2131492898, null, false);
        // id always holds the ID being looked up, so the exception after the nest names the first
        // view that was missing.
        int id = 2131296362;
        TextViewMedium titleText = (TextViewMedium) f_2.h(view, 2131296362);
        if (titleText != null) {
            id = 2131296465;
            TextView textView = (TextView) f_2.h(view, 2131296465);
            if (textView != null) {
                id = 2131296518;
                ImageView imageView = (ImageView) f_2.h(view, 2131296518);
                if (imageView != null) {
                    id = 2131296550;
                    View includedView = f_2.h(view, 2131296550);
                    if (includedView != null) {
                        LoginBinding includedBinding = LoginBinding.bind(includedView);
                        id = 2131296642;
                        Button firstButton = (Button) f_2.h(view, 2131296642);
                        if (firstButton != null) {
                            id = 2131296643;
                            Button secondButton = (Button) f_2.h(view, 2131296643);
                            if (secondButton != null) {
                                id = 2131296808;
                                // The toolbar and the two text views checked here are required but
                                // are not kept in the binding.
                                if ((Toolbar) f_2.h(view, 2131296808) != null) {
                                    id = 2131296832;
                                    if ((TextView) f_2.h(view, 2131296832) != null) {
                                        id = 2131296833;
                                        Button thirdButton = (Button) f_2.h(view, 2131296833);
                                        if (thirdButton != null) {
                                            id = 2131296834;
                                            if ((TextView) f_2.h(view, 2131296834) != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new ActivityCheckinPhotoBinding(root, titleText, textView,
                                                        imageView, includedBinding, firstButton, secondButton,
                                                        thirdButton);
                                                setContentView(root);
                                                // Registered here, still before STARTED; the
                                                // take-photo button's listener holds this launcher,
                                                // and its result reaches a
                                                // CheckinPhotoResultListener created with 0.
                                                ResultContract permissionContract = new ResultContract(1);
                                                androidx.activity.result.ActivityResultLauncher requestPermissionLauncher = registerForActivityResult(
                                                        permissionContract, new CheckinPhotoResultListener(this, 0));

                                                ((TextViewMedium) binding.titleText)
                                                        .setOnClickListener(new CheckinPhotoClickListener(this, 0));
                                                ((Button) binding.takePhoto).setOnClickListener(
                                                        new LauncherClickListener(this, 2, requestPermissionLauncher));
                                                ((Button) binding.openSettings)
                                                        .setOnClickListener(new CheckinPhotoClickListener(this, 1));
                                                ((Button) binding.uploadImage)
                                                        .setOnClickListener(new CheckinPhotoClickListener(this, 2));

                                                // Reached only when every lookup succeeded; the
                                                // return skips the exception below.
                                                new CheckinPhotoLoader(this).start();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Creates a file, keeps it in photoFile so it outlives this call, wraps it in a content URI
     * and launches takePictureLauncher. Only ActivityNotFoundException is caught, which shows a
     * toast and reports the error; an IOException from createImageFile leaves unchecked.
     */
    public final void dispatchTakePicture() {
        try {
            this.photoFile = createImageFile(this);
            File file = photoFile;
            // FileProvider.getUriForFile throws IllegalArgumentException unless the file lies
            // under a path configured for this authority, which is the package name plus
            // ".fileprovider".
            Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

            takePictureLauncher.launch(photoURI);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(this, this.getString(2131886410), 0).show();
            ErrorReporter.getInstance().recordException(exception);
        }

    }

    /**
     * Runs before onCreate, so the launcher registration here meets the lifecycle rule, and the
     * view-model stays unbuilt until it is first used.
     */
    public CheckinPhotoActivity() {
        this.viewModel = LazyKt.lazy(new ViewModelLambda(this, 4));
        ResultContract takePictureContract = new ResultContract(3);
        this.takePictureLauncher = registerForActivityResult(takePictureContract, new CheckinPhotoResultListener(this, 1));
    }

    /**
     * The prefix is JPEG_ followed by a yyyyMMdd_HHmmss stamp and an underscore, 21 characters in
     * all. createTempFile adds a unique part and .jpg, so two calls within the same second still
     * get distinct files. Locale.ROOT keeps the stamp in ASCII digits whatever the device locale
     * is. If getExternalFilesDir returns null, createTempFile falls back to the default temp
     * directory. Any failure is rethrown unchanged through sneakyThrow.
     */
    public static File createImageFile(Context context) {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
            String imageFileName = "JPEG_" + timeStamp + '_';
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
            return photoFile;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Enables uploadImage, takePhoto and titleText, and paints both buttons with the same color
     * resource, looked up once per button. The activity parameter serves only as the source of
     * Resources.
     */
    public static final void enableButtons(CheckinPhotoActivity activity, ActivityCheckinPhotoBinding binding) {
        ((Button) binding.uploadImage).setEnabled(true);
        View primaryButton = (Button) binding.takePhoto;
        primaryButton.setEnabled(true);
        ((TextViewMedium) binding.titleText).setEnabled(true);
        Resources resources = activity.getResources();
        primaryButton.setBackgroundColor(CoreUtils.getColorCompat(resources, 2131034168));
        Resources otherResources = activity.getResources();
        int color = CoreUtils.getColorCompat(otherResources, 2131034168);
        ((Button) binding.uploadImage).setBackgroundColor(color);
    }

    // Passes checked exceptions on without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
