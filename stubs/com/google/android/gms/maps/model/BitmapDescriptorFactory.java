package com.google.android.gms.maps.model;

/** Stand-in for Play services' BitmapDescriptorFactory (maps can't run here). */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
