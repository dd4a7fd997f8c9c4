package mapstate

import app.map.model.MapMarkerOnClickListener
import app.map.model.ViaMapMarkerModel
import location.Coordinates

/**
 * The marker of the booking's stop number `number` (app.map.model.ViaMapMarkerModel); a tap runs
 * onClick.
 */
typealias WaypointMarker = ViaMapMarkerModel

fun WaypointMarker(coordinates: Coordinates?, onClick: () -> Unit, number: Int): ViaMapMarkerModel =
    ViaMapMarkerModel(coordinates, MapMarkerOnClickListener(onClick), number)
