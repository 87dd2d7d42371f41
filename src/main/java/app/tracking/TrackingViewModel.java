/*
 * Holds the tracking tab's state as LiveData and launches the external POS app. The constructor
 * merges four streams with combineLatest on an I/O thread: connection state, the chosen
 * appointment, tracking status and the secondary appointment. It delivers each result on the main
 * thread to O4.a_2 case 3, and separately mirrors the connection flag into connectedState. Each
 * exposed LiveData is a distinctUntilChanged view of a backing state, and three of those backing
 * states are the same objects as F_2 fields. onCleared disposes both subscriptions.
 */
package app.tracking;

import C4.s_2;

import androidx.lifecycle.F_2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Geocoder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.LoginModel;
import de.norvevio.mystaffpilot.models.api.SamsungSpecificModel;

import app.adapters.ConsumerAdapter;
import app.appointments.AppointmentRepository;
import app.appointments.SoldItemsViewModel;
import O4.a_2;
import app.launch.MissingAppHandler;
import app.pos.PosPage;

import java.util.Objects;

public final class TrackingViewModel extends ViewModel {
    public final Application application;

    /**
     * Supplies the usePrimary flag, detailsPath, the three appointment streams combined below and
     * getCurrentAppointment.
     */
    public final SoldItemsViewModel repository;

    public final Geocoder geocoder;

    /**
     * Starts as an already disposed Disposable and is then replaced by the combined subscription,
     * so onCleared can always dispose it.
     */
    public Disposable disposable;

    /** Where the tab's page lives (the appointment details page of the backend). */
    public static final class Config {
        public final String url;

        public Config(String url) {
            this.url = url;
        }
    }

    public final Config config;

    public final Disposable connectionDisposable;

    // Written for every new AppointmentStatus (O4.a_2 case 3).
    public final F_2 siblingButtonTitle = new F_2();

    public final F_2 urlAction = new F_2();

    public final F_2 webModals = new F_2();

    public final F_2 hasSecondaryAppointment = new F_2();

    public final F_2 hasCheckedIn = new F_2();

    public final F_2 eventActionsVisible = new F_2();

    public final F_2 eventActionsEnabled = new F_2();

    public final MutableLiveData connectedState;

    public final LiveData connectedLive;

    public final MutableLiveData trackingActiveState;

    public final LiveData trackingActiveLive;

    public final MutableLiveData loadingState;

    public final LiveData loadingLive;

    public final MutableLiveData locationEnabledState;

    public final LiveData locationEnabledLive;

    public final MutableLiveData appointmentState;

    public final LiveData appointmentLive;

    public final MutableLiveData statusState;

    public final LiveData statusLive;

    public final MutableLiveData routeState;

    public final LiveData routeLive;

    public final MutableLiveData mapState;

    public final LiveData mapLive;

    public final MutableLiveData coordinateState;

    public final LiveData coordinateLive;

    public final MutableLiveData eventState;

    public final LiveData eventLive;

    public TrackingViewModel(Application application, AppointmentRepository source, SoldItemsViewModel repository) {
        this.application = application;
        this.repository = repository;
        this.geocoder = new Geocoder(application.getApplicationContext());
        // Config captures detailsPath once, at construction.
        this.config = new Config(repository.detailsPath);
        this.disposable = Disposable.disposed();
        // These flags start at false, so observers receive false before the first source value
        // arrives.
        connectedState = new MutableLiveData(false);
        // distinctUntilChanged compares values with equals. That is why AppointmentStatus and the
        // Show states define equals: a value equal to the last one is not re-delivered.
        connectedLive = Transformations.distinctUntilChanged(this.connectedState);
        // trackingActiveState is hasCheckedIn, appointmentState is urlAction, and statusState is
        // siblingButtonTitle. A write through either name reaches the same LiveData and its
        // distinctUntilChanged view.
        trackingActiveState = hasCheckedIn;
        trackingActiveLive = Transformations.distinctUntilChanged(this.trackingActiveState);
        loadingState = new MutableLiveData(false);
        loadingLive = Transformations.distinctUntilChanged(this.loadingState);
        locationEnabledState = new MutableLiveData(false);
        locationEnabledLive = Transformations.distinctUntilChanged(this.locationEnabledState);
        appointmentState = urlAction;
        appointmentLive = Transformations.distinctUntilChanged(this.appointmentState);
        statusState = siblingButtonTitle;
        statusLive = Transformations.distinctUntilChanged(this.statusState);
        // routeState has no initial value, so routeLive emits nothing until it is first set. The
        // same holds for coordinateLive and eventLive below.
        routeState = new MutableLiveData();
        routeLive = Transformations.distinctUntilChanged(this.routeState);
        // mapState starts at Reset.INSTANCE, so the first map observer receives a Reset.
        mapState = new MutableLiveData(Reset.INSTANCE);
        mapLive = Transformations.distinctUntilChanged(this.mapState);
        coordinateState = new MutableLiveData();
        coordinateLive = Transformations.distinctUntilChanged(this.coordinateState);
        eventState = new MutableLiveData();
        eventLive = Transformations.distinctUntilChanged(this.eventState);
        AppointmentStatusCombiner combiner = new AppointmentStatusCombiner(29, this);
        Observable connectionSource = source.connectionState;

        // Each source is checked before combining, so a missing stream fails here in the
        // constructor with its numbered message.
        Objects.requireNonNull(connectionSource, "source1 is null");
        Observable appointmentSource = repository.usePrimaryObservable;
        Objects.requireNonNull(appointmentSource, "source2 is null");
        Observable trackingSource = repository.trackingStatus;
        Objects.requireNonNull(trackingSource, "source3 is null");
        Observable secondarySource = repository.secondaryAppointment;
        Objects.requireNonNull(secondarySource, "source4 is null");
        // combineLatest emits only after all four sources have emitted at least once. After that
        // it emits on every emission from any of them, each time passing the latest four values to
        // the combiner. Subscription work runs on the I/O scheduler, and results arrive on the
        // main thread.
        Observable combined = Observable.combineLatest(connectionSource, appointmentSource, trackingSource, secondarySource, combiner)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

        // Each combined value goes to O4.a_2 case 3 through ConsumerAdapter. Errors go to RxJava's
        // missing-error handler rather than to a handler here.
        s_2 observer = new s_2(
            new ConsumerAdapter(
                new a_2(
                    3, this
                ),
                3
            ), Functions.ON_ERROR_MISSING
        );
        combined.subscribe(observer);
        // Kept so that onCleared can stop the combined stream.
        this.disposable = observer;
        // connectionSource is subscribed a second time here, apart from combineLatest. This lets
        // connectedState update before the other three sources have emitted.
        this.connectionDisposable = connectionSource.observeOn(AndroidSchedulers.mainThread()).subscribe(connected -> connectedState.setValue(connected));
    }

    @Override
    public final void onCleared() {
        // Both subscriptions are disposed here; otherwise they would keep delivering into this
        // view model after it is cleared.
        this.disposable.dispose();
        this.connectionDisposable.dispose();
    }

    /**
     * The sibling button: the tab (map, page, bar, sales) shows the other of today's appointments,
     * which getCurrentAppointment picks by usePrimary.
     */
    public final void switchAppointment() {
        // Toggles the flag: true becomes false, while false or no value yet becomes true, because
        // Boolean.TRUE.equals(null) is false.
        repository.usePrimary.onNext(!Boolean.TRUE.equals(repository.usePrimary.getValue()));
    }

    public final void launchPosApp(Context context, PosPage page) {
        Context appContext = this.application.getApplicationContext();
        b5.h_2.e(appContext, "getApplicationContext(...)");
        String userTag = appContext.getString(R.string.preference_tokenstore);
        b5.h_2.e(userTag, "getString(...)");
        String tokenTag = appContext.getString(R.string.preference_user);
        b5.h_2.e(tokenTag, "getString(...)");
        // Opens the preferences file named by one resource string and reads the stored JSON under
        // the key named by the other.
        SharedPreferences credentials = appContext.getSharedPreferences(userTag, 0);
        b5.h_2.e(credentials, "getSharedPreferences(...)");
        String token = credentials.getString(tokenTag, null);
        LoginModel login = null;

        try {
            // If the entry is missing or the JSON fails to parse, login stays null. The method
            // then returns without launching anything or calling MissingAppHandler.
            login = new com.google.gson.Gson().fromJson(token, LoginModel.class);
        } catch (Exception e) {
        }

        if (login != null) {
            AppointmentModel item = null;
            // The current appointment's SAP id is sent as shop_paceline_id. With no appointment,
            // no nested specific model or no id, "0" is sent instead.
            item = repository.getCurrentAppointment();

            AppointmentModel appointmentModel = item;
            String appointment = null;
            if (appointmentModel != null) {
                SamsungSpecificModel samsungSpecific = appointmentModel.getSamsungSpecific();
                if (samsungSpecific != null) {
                    appointment = samsungSpecific.getSapId();
                }
            }

            if (appointment == null) {
                appointment = "0";
            }

            // The user id is offset by 50000; for example, user id 42 is sent as "50042". Very
            // large ids wrap in int arithmetic.
            int userId = 50000 + login.getUser().getId();
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // and that case falls through to MissingAppHandler.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("de.digitalkraft.posdb_partner.seg.v3");
            if (intent != null) {
                intent.putExtra("shop_paceline_id", appointment);
                intent.putExtra("shop_ext_id1", "00500");
                intent.putExtra("user", String.valueOf(userId));
                intent.putExtra("token", "YOUR_POS_TOKEN");
                intent.putExtra("page", page.value);
                intent.putExtra("user_company", "ACME");
                intent.putExtra("user_role", "fms");
                intent.addFlags(67108864);

                try {
                    // On success the method returns. An ActivityNotFoundException, like a null
                    // intent, ends at MissingAppHandler.handle.
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                }
            }

            MissingAppHandler.handle(context);
        }
    }
}
