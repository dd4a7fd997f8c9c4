package app.remote.request

import app.booking.domain.DomainFleetType
import app.booking.domain.FleetListModel
import app.result.Result
import location.Coordinates

/**
 * Asks the backend which fleets offer a booking of the given type between two points.
 */
interface RemoteRequestService {
    suspend fun fetchFleets(
        fleetType: DomainFleetType,
        pickup: Coordinates,
        destination: Coordinates,
        businessAccountId: String?,
        pickupDispatchAddressId: String?,
        destinationDispatchAddressId: String?,
        lang: String,
    ): Result<FleetListModel>
}
