package app.booking3

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.google.android.gms.maps.GoogleMap

/**
 * When the camera comes to rest after the passenger moved the map, the point under the pickup pin
 * (the camera's target) becomes the pickup and its address is looked up.
 */
class CameraMoveListener(
    private val activity: BookingActivity,
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val viewModel = activity.bookingViewModel
        if (!viewModel.isMapMovedByUser) return
        viewModel.isMapMovedByUser = false
        val target = activity.map?.cameraPosition?.target ?: return
        viewModel.fetchLocationInfoForCoordinates(target.latitude, target.longitude, false, false)
    }
}
