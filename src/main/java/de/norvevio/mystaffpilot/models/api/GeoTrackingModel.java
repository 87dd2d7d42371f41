/*
 * Immutable settings model that Gson fills from JSON through the SerializedName keys. It holds
 * three boolean switches, a latitude and longitude, a boxed minimum distance, and a URL string,
 * each exposed through a plain getter.
 */
package de.norvevio.mystaffpilot.models.api;

import com.google.gson.annotations.SerializedName;

public final class GeoTrackingModel {
   @SerializedName("display_debug_info")
   private final boolean displayDebugInfo;
   @SerializedName("is_checkin_photo_required")
   private final boolean isCheckinPhotoRequired;
   @SerializedName("is_geolocation_check_required")
   private final boolean isGeolocationCheckRequired;
   private final double lat;
   // The JSON key is the Java keyword "long"
   @SerializedName("long")
   private final double longitude;
   /**
    * Boxed, so it can hold null when the value is absent. Callers of getRadius must handle null.
    */
   @SerializedName("geolocation_min_distance")
   private final Integer radius;
   @SerializedName("url_geolocation_failed")
   private final String urlGeolocationFailed;

   /**
    * The argument order differs from the field order. Because lat and longitude are both double,
    * swapping them at a call site still compiles.
    */
   public GeoTrackingModel(Integer radius, boolean isGeolocationCheckRequired, boolean isCheckinPhotoRequired, String urlGeolocationFailed, boolean displayDebugInfo, double lat, double longitude) {
      this.radius = radius;
      this.isGeolocationCheckRequired = isGeolocationCheckRequired;
      this.isCheckinPhotoRequired = isCheckinPhotoRequired;
      this.urlGeolocationFailed = urlGeolocationFailed;
      this.displayDebugInfo = displayDebugInfo;
      this.lat = lat;
      this.longitude = longitude;
   }

   public final boolean getDisplayDebugInfo() {
      return this.displayDebugInfo;
   }

   public final double getLat() {
      return this.lat;
   }

   public final double getLong() {
      return this.longitude;
   }

   public final Integer getRadius() {
      return this.radius;
   }

   public final String getUrlGeolocationFailed() {
      return this.urlGeolocationFailed;
   }

   public final boolean isCheckinPhotoRequired() {
      return this.isCheckinPhotoRequired;
   }

   public final boolean isGeolocationCheckRequired() {
      return this.isGeolocationCheckRequired;
   }
}
