/*
 * Handles the buttons of the check-in photo screen, with the selector given at construction
 * choosing the action. Selector 0 finishes the activity with an empty result intent. Selector 1
 * opens the system application-details settings page for this package. Any other value uploads the
 * view model's stored photo. The upload path builds a multipart body from photoFile and sends it
 * through the server API. It then chains the cleanup and state steps from CheckinPhotoCleanupTask
 * and CheckinPhotoStateHandler onto the request and keeps the resulting subscription.
 */
package checkin.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.appointments.ServerApi;
import app.appointments.SoldItemsViewModel;

import de.norvevio.mystaffpilot.checkinphoto.CheckinPhotoActivity;

import extensions.ViewExtensions;

import okhttp3.MediaType;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.schedulers.Schedulers;

import timeworked.ui.FunctionAdapter;

public final class CheckinPhotoClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final CheckinPhotoActivity f$0;

    public CheckinPhotoClickListener(CheckinPhotoActivity checkinPhotoActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = checkinPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        MediaType mediaType = null;
        int i = this.$r8$classId;
        CheckinPhotoActivity checkinPhotoActivity = this.f$0;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(checkinPhotoActivity, "this$0");
                checkinPhotoActivity.setResult(0, new Intent());
                checkinPhotoActivity.finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(checkinPhotoActivity, "this$0");
                // The package URI built from getPackageName makes the settings page show this
                // app's own details.
                checkinPhotoActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", checkinPhotoActivity.getPackageName(), null)).addFlags(268435456));
                break;
            default:
                Intrinsics.checkNotNullParameter(checkinPhotoActivity, "this$0");
                CheckinPhotoViewModel checkinPhotoViewModel = (CheckinPhotoViewModel) checkinPhotoActivity.viewModel.getValue();
                File file = checkinPhotoViewModel.photoFile;
                // With no captured photo the click does nothing; the field is set by each capture
                // and cleared after each successful upload.
                if (file != null) {
                    SoldItemsViewModel soldItemsViewModel = checkinPhotoViewModel.repository;
                    soldItemsViewModel.getClass();
                    Completable upload;
                    try {
                        ServerApi backendApi = soldItemsViewModel.repository;
                        String name = file.getName();
                        try {
                            mediaType = MediaType.parse("image/*");
                        } catch (IllegalArgumentException e) {
                            // An unparsable media type leaves the body without a content type.
                        }
                        upload = backendApi.uploadCheckinPhoto(ViewExtensions.createFormDataPart(name, RequestBody.create(file, mediaType)));
                    } catch (Exception e) {
                        // A failure while building the request becomes an error Completable, so it
                        // reaches the same error handler as a failed network call instead of
                        // escaping onClick.
                        upload = Completable.error(e);
                    }
                    // The request runs on the io scheduler. Because the file-deleting step is
                    // attached before observeOn, the deletion also runs off the main thread, while
                    // the steps after observeOn run on the main thread.
                    Completable subscribed = upload.subscribeOn(Schedulers.io());
                    CheckinPhotoCleanupTask cleanupTask = new CheckinPhotoCleanupTask(checkinPhotoViewModel, 0);
                    Completable observableDoOn = subscribed.doOnComplete(cleanupTask);
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    Completable observed = observableDoOn.observeOn(mainThread);
                    CheckinPhotoStateHandler loadingHandler = new CheckinPhotoStateHandler(checkinPhotoViewModel, 0);
                    FunctionAdapter onSubscribe = new FunctionAdapter(4, loadingHandler);
                    // doOnSubscribe sets Loading as soon as the chain is subscribed, before the
                    // request completes.
                    Completable withLoadingState = observed.doOnSubscribe(onSubscribe);
                    CheckinPhotoCleanupTask successTask = new CheckinPhotoCleanupTask(checkinPhotoViewModel, 1);
                    CheckinPhotoStateHandler errorHandler = new CheckinPhotoStateHandler(checkinPhotoViewModel, 1);
                    FunctionAdapter onError = new FunctionAdapter(5, errorHandler);
                    // The observer takes the error handler first and the success action second; on
                    // error the photo file is not deleted, so the same file can be uploaded again.
                    CallbackCompletableObserver subscribe = new CallbackCompletableObserver(onError, successTask);
                    withLoadingState.subscribe(subscribe);
                    // Keeping the observer lets onCleared dispose an upload that is still running.
                    checkinPhotoViewModel.uploadTask = subscribe;
                }
                break;
        }
    }
}
