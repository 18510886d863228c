package com.raldazo.schedulecalendar;

import com.raldazo.schedulecalendar.ui.activity.MapActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Keeps the ready map, sends its taps to placeMarker and moves to the device's location. */
public final class MapReadyCallback implements OnMapReadyCallback {
    private final MapActivity activity;

    public MapReadyCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The map is stored before anything else, so the activity holds it before taps arrive or
        // the camera moves.
        activity.setGoogleMap(map);
        map.setOnMapClickListener(activity::placeMarker);
        activity.moveToCurrentLocation();
    }
}
