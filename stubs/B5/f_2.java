package B5;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import android.view.ViewGroup;

import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Stand-in for two shrunk helpers: h = androidx.viewbinding's ViewBindings.findChildViewById (not
 * served as a library here, so its few lines are repeated), r = Koin's resolveViewModel.
 */
public final class f_2 {
    private f_2() {
    }

    public static <T extends View> T h(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static ViewModel r(KClass vmClass, ViewModelStore store, o0.c_2 extras, Qualifier qualifier,
            a6.a_2 scope, kotlin.jvm.functions.Function0 parameters) {
        return GetViewModelKt.resolveViewModel(vmClass, store, null, extras.extras, qualifier, scope.scope, parameters);
    }
}
