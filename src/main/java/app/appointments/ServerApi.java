/*
 * Declares the HTTP endpoints that ApiClientFactory turns into a Retrofit proxy. Each method sends
 * its request when the returned Single or Completable is subscribed. A Single carries a body
 * decoded by the snake_case Gson converter, and a Completable reports only success or failure.
 * Through the RxJava adapter, a non-2xx response arrives as an error. Every path starts with a
 * slash, so it is resolved from the host root and any path in the base URL is dropped.
 */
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

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ServerApi {
    /**
     * The GET and the form POST share one path; the POST sends username and password as form
     * fields.
     */
    @GET("/api/m2/login/")
    Single<LoginModel> getLogin();

    @FormUrlEncoded
    @POST("/api/m2/login/")
    Single<LoginModel> login(@Field("username") String user, @Field("password") String pass);

    @POST("/api/m2/logout/")
    Completable logout();

    @GET("/api/m2/todays-appointments/")
    Single<AppointmentContainerModel> getTodaysAppointments();

    @POST("/api/m2/sold-items/")
    Single<SoldItemsModel> postSoldItems(@Body SoldItemsDataModel newEntry);

    @GET("/api/m2/sold-items/")
    Single<SoldItemsModel> getSoldItems();

    /**
     * Check-in and check-out send the same two form fields, and both answer with the resulting
     * tracking status.
     */
    @FormUrlEncoded
    @POST("/api/m2/tracking/checkin/")
    Single<TrackingStatusModel> postCheckin(@Field("created_by") int createdBy, @Field("geolocation") String geolocation);

    @FormUrlEncoded
    @POST("/api/m2/tracking/checkout/")
    Single<TrackingStatusModel> postCheckout(@Field("created_by") int createdBy, @Field("geolocation") String geolocation);

    @GET("/api/m2/questionnaires/global-question-of-the-day/")
    Single<GlobalQuestionOfTheDayModel> getGlobalQuestionOfTheDay();

    @GET("/api/m2/tracking/status/")
    Single<TrackingStatusModel> getTrackingStatus();

    @Multipart
    @POST("/api/m2/tracking/checkin-photo/")
    Completable uploadCheckinPhoto(@Part MultipartBody.Part photo);

    @GET("/api/m2/tracking/geolocation/")
    Single<GeoTrackingModel> getGeoTracking();

    @POST("/api/m2/questionnaires/skymsu/")
    Completable postSkyMsu(@Body SkyMsuModel skyMsu);

    @GET("/api/m2/min-app-version/")
    Single<VersionCode> getMinAppVersion();

    @POST("/api/m2/device-registration/")
    Completable registerDevice(@Body FirebaseRegistrationModel token);

    @HTTP(method = "DELETE", path = "/api/m2/device-registration/", hasBody = true)
    Completable deleteDeviceRegistration(@Body FirebaseRegistrationModel token);
}
