package app.webview;

import app.mapping.CheckinMapper;

import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;

import r4.k_2;

public final class GeoTrackingLambda extends b5.i implements a5.l_2 {
    public final WebViewModel viewModel;

    public final boolean photoOptional;

    public GeoTrackingLambda(WebViewModel viewModel, boolean photoOptional) {
        super(1);
        this.viewModel = viewModel;
        this.photoOptional = photoOptional;
    }

    @Override
    public final Object i(Object object) {
        GeoTrackingModel geoTrackingModel = (GeoTrackingModel) object;
        b5.h_2.f(geoTrackingModel, "geoTrackingModel");
        WebViewModel viewModel = this.viewModel;
        // Stored before branching, because GeoCheckinObserver kind 5 reads it when locations
        // arrive.
        viewModel.trackingModel = geoTrackingModel;
        k_2 result;
        // Without a geolocation check no location is requested, and photoOptional can waive the
        // photo requirement.
        if (geoTrackingModel.isGeolocationCheckRequired()) {
            D4.b_2 locationFlow = viewModel.loginRepository.getCurrentLocation();
            CheckinMapper mapper = new CheckinMapper(geoTrackingModel, 1);
            // Only the adapter's a method matters here; it ignores kind and returns the mapped
            // GeoLocationCheckin.
            FunctionAdapter adapter = new FunctionAdapter(mapper, 5);
            result = new D4.c_2(locationFlow, adapter, 1);
        } else {
            CheckinState checkInState = new CheckinState(geoTrackingModel.isCheckinPhotoRequired() && !photoOptional);
            result = new C4.r_2(2, checkInState);
        }
        return result;
    }
}
