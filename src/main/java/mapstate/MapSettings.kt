package mapstate

import app.map.model.MapSettingsModel
import location.Coordinates

/**
 * Map settings in the order the booking view model gives them: whether the device's location is
 * shown, whether the map can be moved by hand, whether its markers take taps, whether the camera
 * goes to the content, the point to open on, and whether the default zoom is set.
 */
fun MapSettings(
    currentLocationEnabled: Boolean,
    gestureEnabled: Boolean,
    mapMarkersClickable: Boolean,
    shouldRecenter: Boolean,
    initialCoordinates: Coordinates?,
    shouldSetDefaultZoom: Boolean,
): MapSettingsModel = MapSettingsModel(
    currentLocationEnabled = currentLocationEnabled,
    shouldSetDefaultZoom = shouldSetDefaultZoom,
    gestureEnabled = gestureEnabled,
    mapMarkersClickable = mapMarkersClickable,
    initialCoordinates = initialCoordinates,
    shouldRecenter = shouldRecenter,
)
