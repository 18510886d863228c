/*
 * Shows a map with a single marker and the address of its position. onCreate sets the layout,
 * insets and theme colors and wires three views to ClickListener with indices 0 to 2. When
 * canLoadMap() allows, it also creates the location client and requests the map through
 * MapReadyCallback. placeMarker keeps one marker, zooms to it and reverse-geocodes it on a worker
 * thread. moveToCurrentLocation passes the last known location to AddressCallback mode 1 through
 * ActivityCallback.
 */
package com.raldazo.schedulecalendar.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import com.raldazo.schedulecalendar.ActivityCallback
import com.raldazo.schedulecalendar.AddressCallback
import com.raldazo.schedulecalendar.BaseActivity
import com.raldazo.schedulecalendar.ClickListener
import androidx.core.content.ContextCompat
import com.raldazo.schedulecalendar.InsetsHelper
import com.raldazo.schedulecalendar.InsetsListener
import com.raldazo.schedulecalendar.MapBinding
import com.raldazo.schedulecalendar.MapReadyCallback
import com.raldazo.schedulecalendar.R
import com.raldazo.schedulecalendar.backgroundColor
import com.raldazo.schedulecalendar.dividerColor
import com.raldazo.schedulecalendar.enableEdgeToEdge
import com.raldazo.schedulecalendar.logScreen
import com.raldazo.schedulecalendar.primaryTextColor
import com.raldazo.schedulecalendar.resolveAttrColor
import com.raldazo.schedulecalendar.setTint
import com.raldazo.schedulecalendar.themeOf
import com.raldazo.schedulecalendar.tintColor
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import java.util.Locale

class MapActivity : BaseActivity() {
    /**
     * NONE skips locking, since the binding is only touched from main-thread callbacks; the first
     * access inflates it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { MapBinding.inflate(layoutInflater) }

    var googleMap: GoogleMap? = null
    var marker: Marker? = null
    /**
     * This is set only in onCreate when canLoadMap() is true, so moveToCurrentLocation must run
     * only after that setup.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Holds the select_location extra, or an empty string when the extra is absent.
     */
    var selectedLocation: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        val view = findViewById<View>(R.id.main)
        InsetsHelper.applyInsets(view, InsetsListener(10))

        selectedLocation = intent.getStringExtra("select_location") ?: ""

        applyTheme()

        binding.backButton.setOnClickListener(ClickListener(this, 0))

        binding.doneButton.setOnClickListener(ClickListener(this, 1))

        binding.addressCard.setOnClickListener(ClickListener(this, 2))

        // When this is false the map never loads, googleMap stays null, and placeMarker's safe
        // calls only clear marker.
        if (canLoadMap()) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.fragmentMap) as SupportMapFragment
            mapFragment.getMapAsync(MapReadyCallback(this))
        }
        this.logScreen("activity", "MapActivity")
    }

    override fun onResume() {
        super.onResume()
        // Colors are recomputed each time the activity returns to the foreground, not only at
        // creation.
        applyTheme()
    }

    fun placeMarker(latLng: LatLng) {
        // Removing the old marker first keeps at most one on the map; every placement uses zoom
        // level 15.
        marker?.remove()
        marker = googleMap?.addMarker(MarkerOptions().position(latLng))
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

        // The geocoder thread calls this, so runOnUiThread moves AddressCallback (mode 0) onto the
        // main thread.
        val onAddressFound = { address: String -> runOnUiThread { AddressCallback(this, 0).invoke(address) } }

        // Reverse-geocode the position into a single address line, off the main thread; the
        // callback is posted back to it.
        val geocoder = Geocoder(this, Locale.getDefault())
        Thread { try {
            val locationList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)

            // Only the first of at most one result is used; no result and an IOException both
            // report an empty string.
            if (!locationList.isNullOrEmpty()) {
                onAddressFound.invoke(locationList[0].getAddressLine(0)!!)
            } else {
                onAddressFound.invoke("")
            }
        } catch (e: IOException) {
            onAddressFound.invoke("")
        } }.start()
    }

    fun moveToCurrentLocation() {
        // Without fine-location permission nothing happens, and no permission request is made
        // here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.lastLocation.addOnSuccessListener(ActivityCallback(AddressCallback(this, 1), 13))
        }
    }

    fun applyTheme() {
        val theme = themeOf()
        val bgColor = backgroundColor()

        setStatusBarColor(bgColor)

        window.decorView.setBackgroundColor(bgColor)

        val textColor = primaryTextColor()
        binding.backButton.setTint( textColor)
        binding.title.setTextColor(textColor)
        binding.subtitle.setTextColor(textColor)

        // Dark themes take the card color from the colorSurfaceContainer attribute; other themes
        // use the cardColor resource.
        binding.addressCard.setCardBackgroundColor(if (theme.isDarkTheme()) this.resolveAttrColor(R.attr.colorSurfaceContainer, "") else ContextCompat.getColor(this, R.color.cardColor))

        binding.doneButton.setTint(tintColor())
        binding.divider.setBackgroundColor(dividerColor())
    }
}
