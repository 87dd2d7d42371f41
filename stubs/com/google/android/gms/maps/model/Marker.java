package com.google.android.gms.maps.model;

/** Stand-in for Play services' Marker (maps can't run here): a marker the map keeps. */
public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }
}
