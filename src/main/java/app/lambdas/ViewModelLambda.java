/*
 * A Kotlin no-argument lambda that, when invoked, asks Koin for a view model of the class chosen
 * by kind. The view model is scoped to the activity's ViewModelStore, so one already kept in that
 * store is reused.
 */
package app.lambdas;

import androidx.activity.ComponentActivity;

import app.appointment.ui.SalesViewModel;
import app.sales.viewmodel.SalesProductViewModel;
import app.ui.ItemFormViewModel;

import checkin.photo.CheckinPhotoViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * Resolves an activity's view model from Koin, in the activity's ViewModelStore (what Koin's
 * viewModel() lazy does). kind picks the class: 0 group detail, 1 sale detail, 2 select product,
 * 3 track sale,
 * 4 check-in photo.
 */
public final class ViewModelLambda extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelLambda(ComponentActivity activity, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Class viewModelClass;
        // Any kind not listed, 3 included, resolves SalesViewModel from app.appointment.ui. This
        // is not the app.sales.ui class that ReferenceLambda uses.
        switch (kind) {
            case 0:
                viewModelClass = AppointmentGroupDetailViewModel.class;
                break;
            case 1:
                viewModelClass = ItemFormViewModel.class;
                break;
            case 2:
                viewModelClass = SalesProductViewModel.class;
                break;
            case 4:
                viewModelClass = CheckinPhotoViewModel.class;
                break;
            default:
                viewModelClass = SalesViewModel.class;
                break;
        }
        // The three nulls leave key, qualifier and parameters unset. The store, extras and Koin
        // scope all come from the activity, so invoke only once the activity is attached to its
        // application.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(viewModelClass), activity.getViewModelStore(), null,
                activity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(activity), null);
    }
}
