package com.google.android.gms.maps.model;

/** Stand-in for Play services' BitmapDescriptor (maps can't run here): the image resource of a marker. */
public final class BitmapDescriptor {
    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
