/*
 * Runs one of two follow-up actions on a CheckinPhotoViewModel, picked by the selector given at
 * construction. Selector 0 deletes the captured photo file and clears the reference. Any other
 * value marks the upload state as Success.
 */
package checkin.photo;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Action;

public final class CheckinPhotoCleanupTask implements Action {
    public final int $r8$classId;
    public final CheckinPhotoViewModel f$0;

    public CheckinPhotoCleanupTask(CheckinPhotoViewModel checkinPhotoViewModel, int i) {
        this.$r8$classId = i;
        this.f$0 = checkinPhotoViewModel;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        CheckinPhotoViewModel checkinPhotoViewModel = this.f$0;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(checkinPhotoViewModel, "this$0");
                File file = checkinPhotoViewModel.photoFile;
                if (file != null) {
                    file.delete();
                }
                // The field is cleared even if delete fails, so a second click on upload finds no
                // file and does nothing.
                checkinPhotoViewModel.photoFile = null;
                break;
            default:
                Intrinsics.checkNotNullParameter(checkinPhotoViewModel, "this$0");
                checkinPhotoViewModel.uploadState.updateState(null, UploadState.Success);
                break;
        }
    }
}
