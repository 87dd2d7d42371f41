package lambdas;

import androidx.activity.ComponentActivity;

import checkin.photo.CheckinPhotoViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * Resolves an activity's view model from Koin, in the activity's ViewModelStore (what Koin's
 * viewModel() lazy does). kind 4 is the check-in photo screen's view model (kinds 0-3 are those of
 * app.lambdas.ViewModelLambda).
 */
public final class ViewModelLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelLambda(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CheckinPhotoViewModel.class), activity.getViewModelStore(), null,
                activity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activity), null);
    }
}
