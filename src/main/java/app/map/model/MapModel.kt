/*
 * Holds everything the map draws in one immutable snapshot: settings, pickup, destination,
 * nearby-job and via markers, routes, driver markers and an optional fleet session. Each route
 * pairs two MapMarker endpoints.
 */
package app.map.model

import location.Coordinates

/**
 * Every field has a default, so MapModel() describes an empty map with default settings.
 */
data class MapModel(
    val mapSettings: MapSettingsModel = MapSettingsModel(),
    val pickupPinCoordinates: Coordinates? = null,
    val pickupMarker: AddressMapMarkerModel? = null,
    val destinationMarker: AddressMapMarkerModel? = null,
    val jobNearbyMarker: AddressMapMarkerModel? = null,
    val viaMarkers: List<ViaMapMarkerModel>? = null,
    val routes: List<Pair<MapMarker, MapMarker>> = emptyList(),
    val driverMarker: DriverMarkerModel? = null,
    val moveRandomly: Boolean = false,
    val selraDex: List<DriverMarkerModel> = emptyList(),
    val googleFleetSession: GoogleFleetSession? = null
)
