package com.raldazo.schedulecalendar

import android.location.Location
import com.raldazo.schedulecalendar.ui.activity.MapActivity
import com.google.android.gms.maps.model.LatLng

/** Results of the location picker: kind 0 takes the address of the tapped place, 1 the device's last location. */
class AddressCallback(private val activity: MapActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (kind == 0) {
            // Kind 0 expects the address string, so a null or non-string result fails this cast.
            activity.selectedLocation = result as String
            activity.binding.subtitle.text = result
        } else if (result is Location) {
            activity.placeMarker(LatLng(result.latitude, result.longitude))
        }
    }
}
