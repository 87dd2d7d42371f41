package com.google.android.gms.maps.model;

/** Stand-in for Play services' Circle (maps can't run here): a circle the map keeps. */
public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }
}
