package app.appointments;

import de.norvevio.mystaffpilot.models.SoldItemsDataModel;
import de.norvevio.mystaffpilot.models.api.AppointmentContainerModel;
import de.norvevio.mystaffpilot.models.api.FirebaseRegistrationModel;
import de.norvevio.mystaffpilot.models.api.GeoTrackingModel;
import de.norvevio.mystaffpilot.models.api.GlobalQuestionOfTheDayModel;
import de.norvevio.mystaffpilot.models.api.LoginModel;
import de.norvevio.mystaffpilot.models.api.SkyMsuModel;
import de.norvevio.mystaffpilot.models.api.SoldItemsModel;
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel;
import de.norvevio.mystaffpilot.models.api.VersionCode;

import t5.q;

public interface ServerApi {
    /**
     * Same path as login. This one is a GET with no fields.
     */
    @f6.f_2("/api/m2/login/")
    r4.k_2<LoginModel> getLogin();

    @f6.e_2
    @f6.o_2("/api/m2/login/")
    r4.k_2<LoginModel> login(@f6.c_2("username") String user, @f6.c_2("password") String pass);

    @f6.o_2("/api/m2/logout/")
    r4.a_2 logout();

    @f6.f_2("/api/m2/todays-appointments/")
    r4.k_2<AppointmentContainerModel> getTodaysAppointments();

    /**
     * Shares its path with getSoldItems. This one is a POST carrying the model as the body.
     */
    @f6.o_2("/api/m2/sold-items/")
    r4.k_2<SoldItemsModel> postSoldItems(@f6.a_2 SoldItemsDataModel newEntry);

    @f6.f_2("/api/m2/sold-items/")
    r4.k_2<SoldItemsModel> getSoldItems();

    @f6.e_2
    @f6.o_2("/api/m2/tracking/checkin/")
    r4.k_2<TrackingStatusModel> postCheckin(@f6.c_2("created_by") int user, @f6.c_2("geolocation") String geolocation);

    @f6.e_2
    @f6.o_2("/api/m2/tracking/checkout/")
    r4.k_2<TrackingStatusModel> postCheckout(@f6.c_2("created_by") int user, @f6.c_2("geolocation") String geolocation);

    @f6.f_2("/api/m2/questionnaires/global-question-of-the-day/")
    r4.k_2<GlobalQuestionOfTheDayModel> getGlobalQuestionOfTheDay();

    @f6.f_2("/api/m2/tracking/status/")
    r4.k_2<TrackingStatusModel> getTrackingStatus();

    @f6.l_2
    @f6.o_2("/api/m2/tracking/checkin-photo/")
    r4.a_2 uploadCheckinPhoto(@f6.q q photo);

    @f6.f_2("/api/m2/tracking/geolocation/")
    r4.k_2<GeoTrackingModel> getGeoTracking();

    @f6.o_2("/api/m2/questionnaires/skymsu/")
    r4.a_2 postSkyMsu(@f6.a_2 SkyMsuModel skyMsu);

    @f6.f_2("/api/m2/min-app-version/")
    r4.k_2<VersionCode> getMinAppVersion();

    @f6.o_2("/api/m2/device-registration/")
    r4.a_2 registerDevice(@f6.a_2 FirebaseRegistrationModel token);

    /**
     * A DELETE that carries a body, declared with hasBody = true. Uses the same path and model as
     * registerDevice.
     */
    @f6.h_2(method = "DELETE", path = "/api/m2/device-registration/", hasBody = true)
    r4.a_2 deleteDeviceRegistration(@f6.a_2 FirebaseRegistrationModel token);
}
