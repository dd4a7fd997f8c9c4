package vehicles

import location.Coordinates

/**
 * How far the nearest free car is from a pickup, in minutes.
 */
interface VehicleRepository {
    /** The minutes the nearest free car needs to reach coordinates; null when not known. */
    suspend fun getClosestVehicleEta(coordinates: Coordinates, isApproximate: Boolean): Int?
}
