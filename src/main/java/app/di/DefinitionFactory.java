/*
 * Holds the constructor code for every definition that AppModule registers, as one function class
 * whose index picks which object to build. Koin calls invoke with the requesting Scope and the
 * call's ParametersHolder; the scope is wrapped in a KoinScope and each constructor argument comes
 * from a call to a on that wrapper with the argument's class. The parameters are only null-checked
 * and never read. Twenty-two shared constants cover indexes 0 to 21, and the switch falls back to
 * ItemFormViewModel for any index without a case.
 */
package app.di;

import app.appointment.ui.SalesViewModel;
import data.PushTokenRegistration;
import app.appointments.AppointmentRepository;
import app.appointments.LocationHelper;
import app.appointments.SessionStore;
import app.appointments.SoldItemsViewModel;
import app.appointments.TimeChangeReceiver;
import app.appointments.ui.AppointmentsViewModel;
import app.auth.LoginSession;
import app.lambdas.AppointmentGroupDetailViewModel;
import app.login.LoginState;
import app.main.MainViewModel;
import app.sales.viewmodel.SalesProductViewModel;
import app.settings.SettingsViewModel;
import app.tabs.TabsViewModel;
import timeworked.ui.TrackingViewModel;
import app.ui.ItemFormViewModel;
import app.webview.WebViewModel;

import android.app.Application;
import android.content.Context;

import checkin.photo.CheckinPhotoViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Arity two matches the scope and parameters pair that invoke receives.
 */
public final class DefinitionFactory extends Lambda implements Function2 {
   /**
    * Each constant differs only in its index, so one shared object per index serves every call;
    * the first argument is always the arity 2.
    */
   public static final DefinitionFactory factory0 = new DefinitionFactory(2, 0);
   public static final DefinitionFactory factory1 = new DefinitionFactory(2, 1);
   public static final DefinitionFactory factory2 = new DefinitionFactory(2, 2);
   public static final DefinitionFactory factory3 = new DefinitionFactory(2, 3);
   public static final DefinitionFactory factory4 = new DefinitionFactory(2, 4);
   public static final DefinitionFactory factory5 = new DefinitionFactory(2, 5);
   public static final DefinitionFactory factory6 = new DefinitionFactory(2, 6);
   public static final DefinitionFactory factory7 = new DefinitionFactory(2, 7);
   public static final DefinitionFactory factory8 = new DefinitionFactory(2, 8);
   public static final DefinitionFactory factory9 = new DefinitionFactory(2, 9);
   public static final DefinitionFactory factory10 = new DefinitionFactory(2, 10);
   public static final DefinitionFactory factory11 = new DefinitionFactory(2, 11);
   public static final DefinitionFactory factory12 = new DefinitionFactory(2, 12);
   public static final DefinitionFactory factory13 = new DefinitionFactory(2, 13);
   public static final DefinitionFactory factory14 = new DefinitionFactory(2, 14);
   public static final DefinitionFactory factory15 = new DefinitionFactory(2, 15);
   public static final DefinitionFactory factory16 = new DefinitionFactory(2, 16);
   public static final DefinitionFactory factory17 = new DefinitionFactory(2, 17);
   public static final DefinitionFactory factory18 = new DefinitionFactory(2, 18);
   /**
    * Index 19 has no case of its own; it reaches the default branch, which builds
    * ItemFormViewModel.
    */
   public static final DefinitionFactory factory19 = new DefinitionFactory(2, 19);
   /** The drawer menu's view model (ViewModelLazy 5 asks for it). */
   public static final DefinitionFactory factory20 = new DefinitionFactory(2, 20);
   /** The tracking tab's view model (ViewModelLazy 1); case 1 builds the time-worked bar's. */
   public static final DefinitionFactory factory21 = new DefinitionFactory(2, 21);
   /**
    * Selects the switch branch in invoke; set once in the constructor and final.
    */
   public final int index;

   public DefinitionFactory(int arity, int index) {
      super(arity);
      this.index = index;
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      // A new wrapper is made on every call, so nothing is kept here between requests; a receiver
      // that is not a Koin Scope fails the cast with ClassCastException.
      KoinScope scope = new KoinScope((Scope)receiver);
      // Cast only so it can be null-checked; no branch reads it, so values given at the request
      // site are ignored.
      ParametersHolder params = (ParametersHolder)parameters;
      // Example: a request for SalesProductViewModel runs factory0, whose index 0 picks case 0 and
      // passes the two objects obtained from the wrapper for Application and SoldItemsViewModel.
      switch(this.index) {
         case 0:
            // The scope check cannot fail, since scope was just created with new; the params check
            // throws if the parameters are null.
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // Java evaluates the arguments left to right, so the Application request runs before
            // the SoldItemsViewModel one; if either call throws, no view model is built.
            return new SalesProductViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 1:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // The imported timeworked.ui class; its four arguments include the
            // AppointmentRepository and LocationHelper singletons built by cases 11 and 9.
            return new TrackingViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)), (AppointmentRepository)scope.a(null, null, Reflection.getOrCreateKotlinClass(AppointmentRepository.class)), (LocationHelper)scope.a(null, null, Reflection.getOrCreateKotlinClass(LocationHelper.class)));
         case 2:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // The imported app.appointment.ui class; case 13 builds the app.sales.ui class with
            // the same two argument types.
            return new SalesViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 3:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // Three of these four arguments are singletons in AppModule, so this view model shares
            // its SessionStore, SoldItemsViewModel and LocationHelper with others.
            return new WebViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SessionStore)scope.a(null, null, Reflection.getOrCreateKotlinClass(SessionStore.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)), (LocationHelper)scope.a(null, null, Reflection.getOrCreateKotlinClass(LocationHelper.class)));
         case 4:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // Needs only the shared SoldItemsViewModel.
            return new CheckinPhotoViewModel((SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 5:
            // Singleton branches carry the $this$single label; Koin runs each of them once, since
            // the SingleInstanceFactory keeps the first result.
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(params, "it");
            // Cases 5 to 9 and 11 take a Context rather than an Application, and together they
            // back the six singletons.
            return new SoldItemsViewModel((Context)scope.a(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
         case 6:
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(params, "it");
            return new TimeChangeReceiver((Context)scope.a(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
         case 7:
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(params, "it");
            return new PushTokenRegistration((Context)scope.a(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
         case 8:
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(params, "it");
            return new SessionStore((Context)scope.a(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
         case 9:
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(params, "it");
            return new LocationHelper((Context)scope.a(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
         case 10:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // Same two arguments as cases 0, 2, 13 and 17, in the same order.
            return new AppointmentGroupDetailViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 11:
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(params, "it");
            // Sits between view model cases because index 11 belongs to the AppointmentRepository
            // singleton.
            return new AppointmentRepository((Context)scope.a(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
         case 12:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // AppointmentRepository is requested before SoldItemsViewModel, matching the
            // constructor order.
            return new AppointmentsViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (AppointmentRepository)scope.a(null, null, Reflection.getOrCreateKotlinClass(AppointmentRepository.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 13:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            return new app.sales.ui.SalesViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 14:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // Like case 4, takes only the shared SoldItemsViewModel.
            return new TabsViewModel((SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 15:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // the application is resolved but not passed on
            scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class));
            return new LoginState();
         case 16:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // LoginSession gets the same SessionStore singleton that cases 3 and 18 receive.
            return new LoginSession((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SessionStore)scope.a(null, null, Reflection.getOrCreateKotlinClass(SessionStore.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 17:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            return new SettingsViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 18:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // The only branch that requests TimeChangeReceiver.
            return new MainViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SessionStore)scope.a(null, null, Reflection.getOrCreateKotlinClass(SessionStore.class)), (TimeChangeReceiver)scope.a(null, null, Reflection.getOrCreateKotlinClass(TimeChangeReceiver.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         // Cases 21 and 20 are out of numeric order; switch order has no effect, since each index
         // matches exactly one label.
         case 21:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // The app.tracking class; unlike case 1 it takes no LocationHelper.
            return new app.tracking.TrackingViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (AppointmentRepository)scope.a(null, null, Reflection.getOrCreateKotlinClass(AppointmentRepository.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
         case 20:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            // Needs only the Application.
            return new viewmodels.MainMenuViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)));
         // Reached by factory19 and by any index without a case, so a DefinitionFactory built with
         // an index such as 99 would also return ItemFormViewModel instead of failing.
         default:
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(params, "it");
            return new ItemFormViewModel((Application)scope.a(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SoldItemsViewModel)scope.a(null, null, Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class)));
      }
   }
}
