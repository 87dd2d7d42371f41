/*
 * Sets a CheckinPhotoViewModel's upload state from the upload chain, with the selector given at
 * construction choosing the step. Selector 0 receives the subscription Disposable and sets
 * Loading. Any other value receives the failure Throwable and sets Error. Both ignore their
 * argument and return Unit.
 */
package checkin.photo;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.Disposable;

import functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CheckinPhotoStateHandler extends Lambda<Object> implements Function1 {
    public final int $r8$classId;
    public final CheckinPhotoViewModel f$0;

    public CheckinPhotoStateHandler(CheckinPhotoViewModel checkinPhotoViewModel, int i) {
        // Arity 1 matches the single argument invoke takes.
        super(1);
        this.$r8$classId = i;
        this.f$0 = checkinPhotoViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        CheckinPhotoViewModel checkinPhotoViewModel = this.f$0;
        switch (i) {
            case 0:
                Disposable it = (Disposable) obj;
                checkinPhotoViewModel.uploadState.updateState(null, UploadState.Loading);
                return Unit.INSTANCE;
            default:
                Throwable it2 = (Throwable) obj;
                checkinPhotoViewModel.uploadState.updateState(null, UploadState.Error);
                return Unit.INSTANCE;
        }
    }
}
