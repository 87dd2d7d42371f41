package com.google.android.gms.maps.model;

/** Stand-in for Play services' LatLngBounds (maps can't run here): south-west and north-east corners. */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Unlike the library, this stub does not check that northeast lies no further south than
     * southwest.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        // Averages plainly, while the library corrects the centre of bounds that cross the 180th
        // meridian.
        return new LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Grows the box over every included point. */
    public static final class Builder {
        public double minLatitude = Double.POSITIVE_INFINITY;
        public double maxLatitude = Double.NEGATIVE_INFINITY;
        public double westLongitude = Double.NaN;
        public double eastLongitude = Double.NaN;

        public Builder include(LatLng point) {
            minLatitude = Math.min(minLatitude, point.latitude);
            maxLatitude = Math.max(maxLatitude, point.latitude);
            if (Double.isNaN(westLongitude)) {
                westLongitude = point.longitude;
                eastLongitude = point.longitude;
            } else {
                westLongitude = Math.min(westLongitude, point.longitude);
                eastLongitude = Math.max(eastLongitude, point.longitude);
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(westLongitude)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(minLatitude, westLongitude), new LatLng(maxLatitude, eastLongitude));
        }
    }
}
