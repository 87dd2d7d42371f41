/*
 * Builds the tracking screen's view binding, starts its MapView, and wires the view model's
 * LiveData streams and the screen's buttons to it. A inflates the layout, checks every required
 * view, stores the binding, and registers the observers and click listeners against the owner
 * returned by p(). C drops the binding and the map host. J asks the MapView for its map whenever
 * no host is held. onMapReady configures the map controls, keeps the host and, only when the
 * fragment is already resumed, starts observing the view model's map state.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.MapView;

import k0.w_2;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;

import app.databinding.FragmentTrackingBinding;
import app.observers.EventObserver;
import app.tabs.FragmentSupplier;
import app.tabs.ObserverWrapper;
import app.tabs.ViewModelLazy;
import de.norvevio.mystaffpilot.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Owns the view binding for the tracking screen and receives the map host through the
 * OnMapReadyCallback onMapReady.
 */
public final class TrackingFragment extends w_2 implements com.google.android.gms.maps.OnMapReadyCallback {
    /**
     * Kotlin lazy: the ViewModelLazy runs once, on the first getValue, and every later call
     * returns that stored view model.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelLazy(this, new FragmentSupplier(1, this), 1));

    /**
     * Set in A and cleared in C. J reads it, so J needs the view that A built.
     */
    public FragmentTrackingBinding binding;

    /**
     * A non-null value means a map has been delivered to this fragment. J uses null to decide
     * whether to request one.
     */
    public GoogleMap host;

    /**
     * Every observer registered in A, observeAppointmentActions and onMapReady goes through this
     * getter, so they all share the one lazily created view model.
     */
    public final TrackingViewModel getViewModel() {
        return (TrackingViewModel)viewModelLazy.getValue();
    }

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b5.h_2.f(inflater, "inflater");
        // attachToRoot is false, so the inflated root is not added to container here. It is
        // returned from A instead.
        View rootView = inflater.inflate(R.layout.fragment_tracking, container, false);
        // id always holds the resource of the view currently being looked up. When a lookup yields
        // null, the exception after the nested checks therefore names exactly that view. Example:
        // if the Waze button is absent, id is R.id.WazeButton when the chain falls through.
        int id = R.id.GoogleMapsButton;
        Button googleMapsButton = (Button) B5.f_2.h(rootView, R.id.GoogleMapsButton);
        if (googleMapsButton != null) {
            id = R.id.AppleMapsButton;
            Button appleMapsButton = (Button) B5.f_2.h(rootView, R.id.AppleMapsButton);
            if (appleMapsButton != null) {
                id = R.id.WazeButton;
                Button wazeButton = (Button) B5.f_2.h(rootView, R.id.WazeButton);
                if (wazeButton != null) {
                    id = R.id.CancelButton;
                    Button cancelButton = (Button) B5.f_2.h(rootView, R.id.CancelButton);
                    if (cancelButton != null) {
                        id = R.id.DirectionButtons;
                        LinearLayout directionButtons = (LinearLayout) B5.f_2.h(rootView, R.id.DirectionButtons);
                        if (directionButtons != null) {
                            // The root itself is the ConstraintLayout, so the cast needs no lookup
                            // and id is left unchanged.
                            ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
                            id = R.id.InfoButton;
                            LinearLayout infoButton = (LinearLayout) B5.f_2.h(rootView, R.id.InfoButton);
                            if (infoButton != null) {
                                id = R.id.Map;
                                MapView map = (MapView) B5.f_2.h(rootView, R.id.Map);
                                if (map != null) {
                                    id = R.id.NavigationButton;
                                    LinearLayout navigationButton = (LinearLayout) B5.f_2.h(rootView, R.id.NavigationButton);
                                    if (navigationButton != null) {
                                        id = R.id.Url;
                                        WebView url = (WebView) B5.f_2.h(rootView, R.id.Url);
                                        if (url != null) {
                                            FragmentTrackingBinding trackingBinding = new FragmentTrackingBinding(
                                                constraintLayout,
                                                googleMapsButton,
                                                appleMapsButton,
                                                wazeButton,
                                                cancelButton,
                                                directionButtons,
                                                map,
                                                navigationButton,
                                                url
                                            );
                                            // Stored before the map and observers are set up, so
                                            // that J and C act on this binding.
                                            binding = trackingBinding;
                                            // Relax the thread policy while the map view is created
                                            StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
                                            // The builder is seeded with the current policy, and
                                            // only permitAll is added on top of it.
                                            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(old).permitAll().build());
                                            // The finally block restores the previous policy even
                                            // if onCreate throws, so the relaxed policy never
                                            // outlives this call.
                                            try {
                                                map.onCreate(savedInstanceState);
                                            } finally {
                                                StrictMode.setThreadPolicy(old);
                                            }
                                            // onStart follows onCreate directly, so the MapView is
                                            // started as soon as the view is built.
                                            map.onStart();
                                            Context context = i();
                                            if (context != null) {
                                                Context appContext = context.getApplicationContext();

                                                // The call is serialized with any other code that
                                                // locks MapsInitializer.class. It is skipped when i() gives
                                                // no context.
                                                synchronized (MapsInitializer.class) {
                                                    MapsInitializer.initialize(appContext);
                                                }
                                            }
                                            // Each BindingUpdater receives the binding and an
                                            // index: 0 to 5 here, and 6 to 9 in
                                            // observeAppointmentActions. Each stream therefore
                                            // gets its own updater case.
                                            getViewModel().connectedLive.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 0)));
                                            getViewModel().loadingLive.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 1)));
                                            getViewModel().trackingActiveLive.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 2)));
                                            getViewModel().locationEnabledLive.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 3)));
                                            getViewModel().appointmentLive.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 4)));
                                            // The coordinate and event streams go to HostLambda
                                            // cases 0 and 1, wrapped in EventObserver. The state
                                            // streams instead use ObserverWrapper with
                                            // BindingUpdater.
                                            getViewModel().coordinateLive.observe(
                                                p(),
                                                new EventObserver(
                                                    0,
                                                    new HostLambda(this, 0)
                                                )
                                            );
                                            getViewModel().eventLive.observe(
                                                p(),
                                                new EventObserver(
                                                    0,
                                                    new HostLambda(this, 1)
                                                )
                                            );
                                            getViewModel().routeLive.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 5)));
                                            // StatusUpdater receives the fragment as well as the
                                            // binding, unlike the BindingUpdater observers above.
                                            getViewModel().statusLive.observe(p(), new ObserverWrapper(2, new StatusUpdater(this, 0, trackingBinding)));
                                            // Runs after the observers above and before the click
                                            // listeners. It registers the remaining four observers
                                            // and the sibling and POS button listeners.
                                            observeAppointmentActions(trackingBinding);
                                            // The eight buttons each get their own DispatchLambda
                                            // case. Cases 0 to 4 are set here, and cases 5 to 7 in
                                            // observeAppointmentActions.
                                            cancelButton.setOnClickListener(new DispatchLambda(this, 0));
                                            appleMapsButton.setOnClickListener(new DispatchLambda(this, 1));
                                            googleMapsButton.setOnClickListener(new DispatchLambda(this, 2));
                                            wazeButton.setOnClickListener(new DispatchLambda(this, 3));
                                            // The navigation button opens the route choices that
                                            // Cancel closes again.
                                            navigationButton.setOnClickListener(new DispatchLambda(this, 4));
                                            // The returned root is the same ConstraintLayout that
                                            // the binding holds.
                                            b5.h_2.e(constraintLayout, "getRoot(...)");
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the saved id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * The tab's actions beside the route: the switch to the secondary appointment, the web-modal
     * buttons and the event actions, as the view model's states name them.
     */
    private void observeAppointmentActions(FragmentTrackingBinding trackingBinding) {
        // Indexes 6 to 9 continue the BindingUpdater numbering that A started with 0 to 5.
        getViewModel().hasSecondaryAppointment.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 6)));
        getViewModel().webModals.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 7)));
        getViewModel().eventActionsVisible.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 8)));
        getViewModel().eventActionsEnabled.observe(p(), new ObserverWrapper(2, new BindingUpdater(trackingBinding, 9)));
        // The sibling button and the two POS buttons take DispatchLambda cases 5 to 7.
        trackingBinding.siblingButton.setOnClickListener(new DispatchLambda(this, 5));
        trackingBinding.posHomeButton.setOnClickListener(new DispatchLambda(this, 6));
        trackingBinding.posSalesButton.setOnClickListener(new DispatchLambda(this, 7));
    }

    @Override
    public final void C() {
        T = true;
        // binding stays null until A runs again, and J relies on it in the meantime.
        binding = null;
        // The next view has a new MapView, which must ask for its own map in J().
        host = null;
    }

    @Override
    public final void J() {
        T = true;
        // Only the first J after a view is built asks for a map. Once onMapReady has stored host,
        // later calls do nothing until C clears it.
        if (host == null) {
            FragmentTrackingBinding currentBinding = binding;
            b5.h_2.c(currentBinding);
            // The MapView comes from the binding that A created.
            MapView mapView = (MapView) currentBinding.Map;
            // The map reaches onMapReady once the view has one.
            mapView.getMapAsync(this);
        }
    }

    @Override
    public final void onMapReady(GoogleMap host) {
        // Five settings are applied; their values did not survive, these are the tab's defaults.
        UiSettings mapSettings = host.getUiSettings();
        mapSettings.setZoomControlsEnabled(true);
        mapSettings.setCompassEnabled(true);
        mapSettings.setMapToolbarEnabled(false);
        mapSettings.setMyLocationButtonEnabled(false);
        mapSettings.setAllGesturesEnabled(true);
        this.host = host;
        // mapLive is observed only when the fragment is resumed. Otherwise the host is stored but
        // no map state is observed here.
        if (getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            // HostLambda case 2 receives each map state. mapState starts as Reset.INSTANCE, so the
            // first value delivered to it is that Reset.
            getViewModel().mapLive.observe(p(), new ObserverWrapper(2, new HostLambda(this, 2)));
        }
    }
}
