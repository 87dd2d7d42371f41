package com.google.android.gms.maps;

/** Stand-in for Play services' OnMapReadyCallback (maps can't run here). */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
