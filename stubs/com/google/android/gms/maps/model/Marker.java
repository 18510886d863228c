// Stand-in for Google Maps' Marker: a marker on a GoogleMap stand-in, which remove() takes off the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final List<Marker> owner;

    /** Made by GoogleMap.addMarker, which passes the map's marker list. */
    public Marker(LatLng position, List<Marker> owner) {
        this.position = position;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        owner.remove(this);
    }
}
