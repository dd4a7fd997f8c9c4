package mapstate

import app.map.model.DriverMarkerModel
import location.Coordinates

/**
 * The car of a booking on the map (app.map.model.DriverMarkerModel).
 */
typealias VehicleMarker = DriverMarkerModel

fun VehicleMarker(coordinates: Coordinates?, bearing: Float?, iconUrl: String?): DriverMarkerModel =
    DriverMarkerModel(position = coordinates, bearing = bearing, iconUrl = iconUrl)
