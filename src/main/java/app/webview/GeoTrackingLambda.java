/*
 * Turns a fetched GeoTrackingModel into a Single of a check-in state. The model is first stored on
 * the WebViewModel. Then either a location from loginRepository is mapped through CheckinMapper,
 * or a CheckinState is emitted at once.
 */
package app.webview;

import app.mapping.CheckinMapper;

import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;

import io.reactivex.rxjava3.core.Single;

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
        // GeoCheckinObserver's location branch reads this field, so it must be set before any
        // location result is handled there.
        viewModel.trackingModel = geoTrackingModel;
        Single result;
        if (geoTrackingModel.isGeolocationCheckRequired()) {
            Single locationFlow = viewModel.loginRepository.locationFlow();
            CheckinMapper mapper = new CheckinMapper(geoTrackingModel, 1);
            // Only the adapter's apply method matters here; it ignores kind and returns the mapped
            // GeoLocationCheckin.
            FunctionAdapter adapter = new FunctionAdapter(mapper, 5);
            result = locationFlow.map(adapter);
        } else {
            // With no location check, a photo is asked for only when it is required and not marked
            // optional. For example, required true with photoOptional true gives
            // CheckinState(false).
            CheckinState checkInState = new CheckinState(geoTrackingModel.isCheckinPhotoRequired() && !photoOptional);
            result = Single.just(checkInState);
        }
        return result;
    }
}
