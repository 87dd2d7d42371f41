/*
 * Holds the captured check-in photo and its upload progress. The result listener stores the file
 * here, and the click listener uploads it through repository and records the subscription in
 * uploadTask. uploadState feeds uiStateFlow. When cleared, it deletes any remaining file and
 * disposes the upload.
 */
package checkin.photo;

import androidx.lifecycle.ViewModel;

import app.appointments.SoldItemsViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import flows.SealedState;

import java.io.File;

import stateflows.StateFlowAdapter;

public final class CheckinPhotoViewModel extends ViewModel {
    public File photoFile;
    public final SoldItemsViewModel repository;
    public final SealedState uploadState;
    public final StateFlowAdapter uiStateFlow;
    public Disposable uploadTask;

    public CheckinPhotoViewModel(SoldItemsViewModel soldItemsViewModel) {
        this.repository = soldItemsViewModel;
        UploadState initial = UploadState.Initial;
        this.uploadState = new SealedState(initial);
        this.uiStateFlow = new StateFlowAdapter(29, this.uploadState);
        // An already disposed Disposable lets onCleared call dispose even if no upload was ever
        // started.
        this.uploadTask = Disposable.disposed();
    }

    @Override
    public final void onCleared() {
        File file = this.photoFile;
        if (file != null) {
            file.delete();
        }
        this.photoFile = null;
        this.uploadTask.dispose();
    }
}
