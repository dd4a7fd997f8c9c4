package app.booking3

import com.google.android.gms.maps.GoogleMap
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap

/**
 * Sets the map's camera listeners: one for the start of a move, one for the camera at rest.
 */
fun ConsumerGoogleMap.setUpListeners(
    onMoveStarted: GoogleMap.OnCameraMoveStartedListener,
    onIdle: GoogleMap.OnCameraIdleListener,
) {
    setOnCameraMoveStartedListener(onMoveStarted)
    setOnCameraIdleListener(onIdle)
}
