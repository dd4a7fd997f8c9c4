/*
 * Holds the behaviour flags and start point for the map. Everything is off or null by default
 * except shouldRecenter.
 */
package app.map.model

import location.Coordinates

data class MapSettingsModel(
    val currentLocationEnabled: Boolean = false,
    val shouldSetDefaultZoom: Boolean = false,
    val gestureEnabled: Boolean = false,
    val mapMarkersClickable: Boolean = false,
    val indoorLevelPickerEnabled: Boolean = false,
    val initialCoordinates: Coordinates? = null,
    val shouldRecenter: Boolean = true
)
