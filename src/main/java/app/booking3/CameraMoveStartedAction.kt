package app.booking3

import com.google.android.gms.maps.GoogleMap

/**
 * Listens for the camera starting to move: a move the passenger started by hand takes the pickup
 * off the device's location and marks the pickup as being looked up again; moves the app makes
 * itself change nothing.
 */
fun onCameraMoveStartedAction(viewModel: BookingViewModel) = GoogleMap.OnCameraMoveStartedListener { reason ->
    if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
        viewModel.isMapMovedByUser = true
        viewModel.startPickupUpdate(true)
    }
}
