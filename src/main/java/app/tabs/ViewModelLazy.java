package app.tabs;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.login.LoginState;
import app.panel.PanelViewModel;
import app.sales.ui.SalesViewModel;
import viewmodels.MainMenuViewModel;
import app.tracking.TrackingViewModel;

import k0.w_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * index picks the ViewModel class. 0 is TabsViewModel, 1 is TrackingViewModel, 2 is
 * SalesViewModel, 3 is PanelViewModel, 4 is LoginState, and any other value is SectionViewModel.
 */
public final class ViewModelLazy extends Lambda implements Function0 {
    public final w_2 fragment;
    public final Function0 ownerProvider;

    public final int index;

    /**
     * ownerProvider must also implement Function0, or the cast fails here with ClassCastException.
     */
    public ViewModelLazy(w_2 fragment, Lambda ownerProvider, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
        this.ownerProvider = (Function0) ownerProvider;
    }

    @Override
    public Object invoke() {
        // Each call invokes ownerProvider again. So the store, and with it the ViewModel's
        // lifetime, follows whatever owner it returns now. fragment supplies only the remaining
        // arguments.
        switch (this.index) {
	        case 0: {
		        // ownerProvider must return a ViewModelStoreOwner, or the cast throws.
		        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
		        w_2 owner = this.fragment;
		        o0.c_2 defaultViewModelCreationExtras = owner.a();
		        a6.a_2 scope = p4.c_2.i(owner);
		        return B5.f_2.r(Reflection.getOrCreateKotlinClass(TabsViewModel.class), store, defaultViewModelCreationExtras, null, scope, null);
	        }
            case 1: {
                ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
                w_2 owner = this.fragment;
                o0.c_2 defaultViewModelCreationExtras = owner.a();
                a6.a_2 scope = p4.c_2.i(owner);
                return B5.f_2.r(Reflection.getOrCreateKotlinClass(TrackingViewModel.class), store, defaultViewModelCreationExtras, null, scope, null);
            }
            case 2: {
                ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
                w_2 owner = this.fragment;
                o0.c_2 defaultViewModelCreationExtras = owner.a();
                a6.a_2 scope = p4.c_2.i(owner);
                return B5.f_2.r(Reflection.getOrCreateKotlinClass(SalesViewModel.class), store, defaultViewModelCreationExtras, null, scope, null);
            }
            case 3: {
                ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
                w_2 owner = this.fragment;
                o0.c_2 defaultViewModelCreationExtras = owner.a();
                a6.a_2 scope = p4.c_2.i(owner);
                return B5.f_2.r(Reflection.getOrCreateKotlinClass(PanelViewModel.class), store, defaultViewModelCreationExtras, null, scope, null);
            }
            case 4: {
                ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
                w_2 owner = this.fragment;
                o0.c_2 defaultViewModelCreationExtras = owner.a();
                a6.a_2 scope = p4.c_2.i(owner);
                return B5.f_2.r(Reflection.getOrCreateKotlinClass(LoginState.class), store, defaultViewModelCreationExtras, null, scope, null);
            }
            default : {
                ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
                w_2 owner = this.fragment;
                o0.c_2 defaultViewModelCreationExtras = owner.a();
                a6.a_2 scope = p4.c_2.i(owner);
                return B5.f_2.r(Reflection.getOrCreateKotlinClass(MainMenuViewModel.class), store, defaultViewModelCreationExtras, null, scope, null);
            }
        }
    }
}
