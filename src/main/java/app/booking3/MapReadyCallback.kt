/*
 * Finishes activity setup once the consumer map is ready. It stores the map and its controller on
 * the activity and enables the my-location layer if a location permission is granted. It then
 * moves the camera to the optional initial coordinates and starts the view model's map work. The
 * map fields are assigned first because the later map calls go through activity.map.
 */
package app.booking3

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.map.model.MapSettingsModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch

/**
 * Sets up the activity once the consumer navigation google map becomes available.
 */
class MapReadyCallback(
    private val activity: BookingActivity,
    private val initialState: MapSettingsModel?,
) : ConsumerGoogleMap.ConsumerMapReadyCallback() {

    override fun onConsumerMapReady(consumerGoogleMap: ConsumerGoogleMap) {
        // initialize map instance and consumer's navigation view.
        activity
            .run {
                // The !! throws if the ready map has no consumer controller.
                consumerController = consumerGoogleMap.consumerController!!
                map = consumerGoogleMap

                // My-location is enabled when either fine or coarse permission is granted; with
                // neither, the branch does nothing.
                if (ContextCompat.checkSelfPermission(
                        this@MapReadyCallback.activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this@MapReadyCallback.activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) Unit else map?.isMyLocationEnabled = true

                // Skipped when the initial state or its coordinates are null; the zoom level comes
                // from an integer resource.
                initialState?.initialCoordinates?.run {
                    map?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(latitude, longitude),
                            resources.getInteger(R.integer.default_map_zoom).toFloat(),
                        ),
                    )
                }

                viewModel.run {
                    viewModelScope.launch(
                        block = MapLoadedCoroutine(viewModel = this),
                    )
                    startRefreshCurrentLocationJob()
                    updateBottomMargin()
                    // State restoration runs on the activity's lifecycle scope, so it is cancelled
                    // with the activity, not with the view model.
                    lifecycleScope.launch {
                        this@MapReadyCallback.activity.initMapState()
                    }
                }
            }
    }
}
