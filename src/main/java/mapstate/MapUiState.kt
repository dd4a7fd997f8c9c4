package mapstate

import app.map.model.AddressMapMarkerModel
import app.map.model.DriverMarkerModel
import app.map.model.GoogleFleetSession
import app.map.model.MapMarker
import app.map.model.MapModel
import app.map.model.MapSettingsModel
import app.map.model.ViaMapMarkerModel

/**
 * The map content the booking view model publishes (app.map.model.MapModel).
 */
typealias MapUiState = MapModel

/**
 * A map content with no separate pickup pin: the pickup shows through its marker.
 */
fun MapUiState(
    mapSettings: MapSettingsModel,
    pickupMarker: AddressMapMarkerModel?,
    destinationMarker: AddressMapMarkerModel?,
    jobNearbyMarker: AddressMapMarkerModel?,
    viaMarkers: List<ViaMapMarkerModel>?,
    routes: List<Pair<MapMarker, MapMarker>>,
    driverMarker: DriverMarkerModel?,
    moveRandomly: Boolean,
    nearbyDrivers: List<DriverMarkerModel>,
    googleFleetSession: GoogleFleetSession?,
): MapModel = MapModel(
    mapSettings = mapSettings,
    pickupPinCoordinates = null,
    pickupMarker = pickupMarker,
    destinationMarker = destinationMarker,
    jobNearbyMarker = jobNearbyMarker,
    viaMarkers = viaMarkers,
    routes = routes,
    driverMarker = driverMarker,
    moveRandomly = moveRandomly,
    selraDex = nearbyDrivers,
    googleFleetSession = googleFleetSession,
)
