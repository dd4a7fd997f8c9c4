package vehicles

import app.booking.domain.FleetListModel
import app.result.Result
import location.Coordinates

/**
 * How far the nearest free car is from a pickup, in minutes, and the vehicles offered for the
 * route of the booking being made.
 */
interface VehicleRepository {
    /** The minutes the nearest free car needs to reach coordinates; null when not known. */
    suspend fun getClosestVehicleEta(coordinates: Coordinates, isApproximate: Boolean): Int?

    /** The vehicles offered for the route, grouped by the fleet that offers them. */
    suspend fun getVehicles(): Result<FleetListModel>
}
