package com.google.android.gms.maps.model;

/** Stand-in for Play services' MarkerOptions (maps can't run here); the fields are public, as the app's code writes them. */
public final class MarkerOptions {
    /**
     * Marker keeps this very object, so later edits show through it, unlike the library.
     */
    public LatLng position;
    public BitmapDescriptor icon;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
