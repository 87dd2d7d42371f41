/*
 * Fills a Koin module with 22 definitions: sixteen factory definitions, which build a fresh object
 * on every request, and six singleton definitions, which keep one shared object. Each definition
 * pairs one class with one DefinitionFactory constant, whose index picks the constructor call that
 * runs when that class is requested; every constant from factory0 to factory21 is used exactly
 * once. All definitions carry no qualifier and sit in the root scope. invoke adds the definitions
 * to whatever module it receives, and AppModules runs it once on a fresh module.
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

import checkin.photo.CheckinPhotoViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * A stateless function object of one argument, so the single INSTANCE can fill any number of
 * modules, each getting the same 22 definitions.
 */
public final class AppModule extends Lambda implements Function1 {
   /**
    * Arity 1 matches the single module receiver that invoke expects.
    */
   public static final AppModule INSTANCE = new AppModule(1);

   public AppModule(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object receiver) {
      // A receiver that is not a Koin Module fails here with ClassCastException, before any
      // definition is added.
      Module module = (Module)receiver;
      // A null receiver passes the cast but throws here, so a null module also stops registration
      // before anything is indexed.
      Intrinsics.checkNotNullParameter(module, "$this$module");
      // factory10 builds AppointmentGroupDetailViewModel from the Application and the
      // SoldItemsViewModel singleton registered further down.
      DefinitionFactory groupDetailFactory = DefinitionFactory.factory10;
      // Kind.Factory with a FactoryInstanceFactory means Koin runs the definition function on
      // every request, so each consumer gets its own view model; this kind is reused for the first
      // sixteen definitions.
      Kind factoryKind = Kind.Factory;
      ClassReference groupDetailClass = Reflection.getOrCreateKotlinClass(AppointmentGroupDetailViewModel.class);
      // Every definition below takes this same root scope qualifier, so all 22 are looked up in
      // the root scope.
      StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      // The null argument is the qualifier, so the class alone is the key; the empty list binds no
      // secondary types, so a request for a supertype or interface of the class will not find this
      // definition.
      BeanDefinition groupDetailDefinition = new BeanDefinition(rootQualifier, groupDetailClass, null, groupDetailFactory, factoryKind, CollectionsKt.emptyList());
      // indexPrimaryType files the instance factory under its class, qualifier and scope; each
      // later group of three or four lines repeats this, changing only the class, the factory
      // constant and, for singletons, the kind.
      module.indexPrimaryType(new FactoryInstanceFactory(groupDetailDefinition));
      DefinitionFactory appointmentsFactory = DefinitionFactory.factory12;
      ClassReference appointmentsClass = Reflection.getOrCreateKotlinClass(AppointmentsViewModel.class);
      BeanDefinition appointmentsDefinition = new BeanDefinition(rootQualifier, appointmentsClass, null, appointmentsFactory, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(appointmentsDefinition));
      DefinitionFactory salesFactory = DefinitionFactory.factory13;
      // Written in full because the imported SalesViewModel is the app.appointment.ui class
      // registered later with factory2; the two classes get separate keys and separate factories.
      ClassReference salesClass = Reflection.getOrCreateKotlinClass(app.sales.ui.SalesViewModel.class);
      BeanDefinition salesDefinition = new BeanDefinition(rootQualifier, salesClass, null, salesFactory, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(salesDefinition));
      DefinitionFactory tabsFactory = DefinitionFactory.factory14;
      ClassReference tabsClass = Reflection.getOrCreateKotlinClass(TabsViewModel.class);
      BeanDefinition tabsDefinition = new BeanDefinition(rootQualifier, tabsClass, null, tabsFactory, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(tabsDefinition));
      DefinitionFactory loginStateFactory = DefinitionFactory.factory15;
      ClassReference loginStateClass = Reflection.getOrCreateKotlinClass(LoginState.class);
      BeanDefinition loginStateDefinition = new BeanDefinition(rootQualifier, loginStateClass, null, loginStateFactory, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(loginStateDefinition));
      DefinitionFactory loginSessionFactory = DefinitionFactory.factory16;
      ClassReference loginSessionClass = Reflection.getOrCreateKotlinClass(LoginSession.class);
      BeanDefinition loginSessionDefinition = new BeanDefinition(rootQualifier, loginSessionClass, null, loginSessionFactory, factoryKind, CollectionsKt.emptyList());
      // LoginSession is a factory definition too, so every request builds a new LoginSession
      // rather than sharing one.
      module.indexPrimaryType(new FactoryInstanceFactory(loginSessionDefinition));
      DefinitionFactory settingsFactory = DefinitionFactory.factory17;
      ClassReference settingsClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
      BeanDefinition settingsDefinition = new BeanDefinition(rootQualifier, settingsClass, null, settingsFactory, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(settingsDefinition));
      DefinitionFactory mainFactory = DefinitionFactory.factory18;
      ClassReference mainClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
      BeanDefinition mainDefinition = new BeanDefinition(rootQualifier, mainClass, null, mainFactory, factoryKind, CollectionsKt.emptyList());
      // factory18 gives MainViewModel the TimeChangeReceiver singleton; no other definition here
      // takes it.
      module.indexPrimaryType(new FactoryInstanceFactory(mainDefinition));
      // The tracking tab's view model; factory1 below builds the time-worked bar's.
      ClassReference trackingTabClass = Reflection.getOrCreateKotlinClass(app.tracking.TrackingViewModel.class);
      // The imported TrackingViewModel is the timeworked.ui class, so this one must be named in
      // full and requested by its own class to reach factory21.
      BeanDefinition trackingTabDefinition = new BeanDefinition(rootQualifier, trackingTabClass, null, DefinitionFactory.factory21, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(trackingTabDefinition));
      // The drawer menu's view model (MainMenuFragment through ViewModelLazy 5).
      ClassReference mainMenuClass = Reflection.getOrCreateKotlinClass(viewmodels.MainMenuViewModel.class);
      // factory20 passes only the Application into MainMenuViewModel.
      BeanDefinition mainMenuDefinition = new BeanDefinition(rootQualifier, mainMenuClass, null, DefinitionFactory.factory20, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(mainMenuDefinition));
      DefinitionFactory itemFormFactory = DefinitionFactory.factory19;
      ClassReference itemFormClass = Reflection.getOrCreateKotlinClass(ItemFormViewModel.class);
      BeanDefinition itemFormDefinition = new BeanDefinition(rootQualifier, itemFormClass, null, itemFormFactory, factoryKind, CollectionsKt.emptyList());
      // factory19 has no case of its own in DefinitionFactory and lands in the default branch,
      // which is what builds ItemFormViewModel.
      module.indexPrimaryType(new FactoryInstanceFactory(itemFormDefinition));
      DefinitionFactory salesProductFactory = DefinitionFactory.factory0;
      ClassReference salesProductClass = Reflection.getOrCreateKotlinClass(SalesProductViewModel.class);
      BeanDefinition salesProductDefinition = new BeanDefinition(rootQualifier, salesProductClass, null, salesProductFactory, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(salesProductDefinition));
      DefinitionFactory trackingFactory = DefinitionFactory.factory1;
      ClassReference trackingClass = Reflection.getOrCreateKotlinClass(TrackingViewModel.class);
      BeanDefinition trackingDefinition = new BeanDefinition(rootQualifier, trackingClass, null, trackingFactory, factoryKind, CollectionsKt.emptyList());
      // factory1 gives this view model AppointmentRepository and LocationHelper as well as the
      // Application and SoldItemsViewModel; all three non-Application arguments are singletons
      // below, so it shares them with the other view models.
      module.indexPrimaryType(new FactoryInstanceFactory(trackingDefinition));
      DefinitionFactory appointmentSalesFactory = DefinitionFactory.factory2;
      ClassReference appointmentSalesClass = Reflection.getOrCreateKotlinClass(SalesViewModel.class);
      BeanDefinition appointmentSalesDefinition = new BeanDefinition(rootQualifier, appointmentSalesClass, null, appointmentSalesFactory, factoryKind, CollectionsKt.emptyList());
      // This SalesViewModel is the imported app.appointment.ui class, not the app.sales.ui one
      // registered with factory13.
      module.indexPrimaryType(new FactoryInstanceFactory(appointmentSalesDefinition));
      DefinitionFactory webViewFactory = DefinitionFactory.factory3;
      ClassReference webViewClass = Reflection.getOrCreateKotlinClass(WebViewModel.class);
      BeanDefinition webViewDefinition = new BeanDefinition(rootQualifier, webViewClass, null, webViewFactory, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(webViewDefinition));
      DefinitionFactory checkinPhotoFactory = DefinitionFactory.factory4;
      ClassReference checkinPhotoClass = Reflection.getOrCreateKotlinClass(CheckinPhotoViewModel.class);
      BeanDefinition checkinPhotoDefinition = new BeanDefinition(rootQualifier, checkinPhotoClass, null, checkinPhotoFactory, factoryKind, CollectionsKt.emptyList());
      module.indexPrimaryType(new FactoryInstanceFactory(checkinPhotoDefinition));
      DefinitionFactory soldItemsFactory = DefinitionFactory.factory5;
      // From here on each definition is a singleton: the SingleInstanceFactory creates the object
      // on the first request and returns that same object afterwards, so every view model above
      // that takes a SoldItemsViewModel gets the same one.
      Kind singletonKind = Kind.Singleton;
      ClassReference soldItemsClass = Reflection.getOrCreateKotlinClass(SoldItemsViewModel.class);
      BeanDefinition soldItemsDefinition = new BeanDefinition(rootQualifier, soldItemsClass, null, soldItemsFactory, singletonKind, CollectionsKt.emptyList());
      // Kept in a local because the same instance factory must be both indexed and, when the
      // module is eager, added to the eager set.
      SingleInstanceFactory soldItemsInstance = new SingleInstanceFactory(soldItemsDefinition);
      module.indexPrimaryType(soldItemsInstance);
      // singletons are also queued for eager creation when the module is created at start
      boolean createdAtStart = module.get_createdAtStart();
      if (createdAtStart) {
         // Eager instances are created when Koin starts instead of on first request; factory
         // definitions above never join this set.
         module.getEagerInstances().add(soldItemsInstance);
      }
      DefinitionFactory timeChangeFactory = DefinitionFactory.factory6;
      ClassReference timeChangeClass = Reflection.getOrCreateKotlinClass(TimeChangeReceiver.class);
      BeanDefinition timeChangeDefinition = new BeanDefinition(rootQualifier, timeChangeClass, null, timeChangeFactory, singletonKind, CollectionsKt.emptyList());
      SingleInstanceFactory timeChangeInstance = new SingleInstanceFactory(timeChangeDefinition);
      // TimeChangeReceiver is a singleton built from a Context by factory6, so MainViewModel
      // instances all receive the same receiver.
      module.indexPrimaryType(timeChangeInstance);
      if (createdAtStart) {
         module.getEagerInstances().add(timeChangeInstance);
      }
      DefinitionFactory componentsFactory = DefinitionFactory.factory7;
      ClassReference componentsClass = Reflection.getOrCreateKotlinClass(PushTokenRegistration.class);
      BeanDefinition componentsDefinition = new BeanDefinition(rootQualifier, componentsClass, null, componentsFactory, singletonKind, CollectionsKt.emptyList());
      SingleInstanceFactory componentsInstance = new SingleInstanceFactory(componentsDefinition);
      // The class registered is PushTokenRegistration, built from a Context by factory7, whatever
      // the local names say.
      module.indexPrimaryType(componentsInstance);
      if (createdAtStart) {
         module.getEagerInstances().add(componentsInstance);
      }
      DefinitionFactory sessionFactory = DefinitionFactory.factory8;
      ClassReference sessionClass = Reflection.getOrCreateKotlinClass(SessionStore.class);
      BeanDefinition sessionDefinition = new BeanDefinition(rootQualifier, sessionClass, null, sessionFactory, singletonKind, CollectionsKt.emptyList());
      SingleInstanceFactory sessionInstance = new SingleInstanceFactory(sessionDefinition);
      // SessionStore is one shared object, handed to WebViewModel, LoginSession and MainViewModel.
      module.indexPrimaryType(sessionInstance);
      if (createdAtStart) {
         module.getEagerInstances().add(sessionInstance);
      }
      DefinitionFactory locationFactory = DefinitionFactory.factory9;
      ClassReference locationClass = Reflection.getOrCreateKotlinClass(LocationHelper.class);
      BeanDefinition locationDefinition = new BeanDefinition(rootQualifier, locationClass, null, locationFactory, singletonKind, CollectionsKt.emptyList());
      SingleInstanceFactory locationInstance = new SingleInstanceFactory(locationDefinition);
      // LocationHelper is shared between WebViewModel and the timeworked.ui TrackingViewModel.
      module.indexPrimaryType(locationInstance);
      if (createdAtStart) {
         module.getEagerInstances().add(locationInstance);
      }
      // factory11 is out of numeric order because index 11 belongs to this singleton, not to a
      // view model.
      DefinitionFactory repositoryFactory = DefinitionFactory.factory11;
      ClassReference repositoryClass = Reflection.getOrCreateKotlinClass(AppointmentRepository.class);
      BeanDefinition repositoryDefinition = new BeanDefinition(rootQualifier, repositoryClass, null, repositoryFactory, singletonKind, CollectionsKt.emptyList());
      SingleInstanceFactory repositoryInstance = new SingleInstanceFactory(repositoryDefinition);
      // AppointmentRepository is shared by AppointmentsViewModel and both TrackingViewModel
      // classes.
      module.indexPrimaryType(repositoryInstance);
      if (createdAtStart) {
         module.getEagerInstances().add(repositoryInstance);
      }
      // The Unit result only satisfies Function1; the work is the set of definitions now in the
      // module.
      return Unit.INSTANCE;
   }
}
