/*
 * Contract for fetching one offer model by its fleet id, wrapped in Result.
 */
package fleet

import app.booking.domain.OfferListModel
import app.result.Result

interface FleetByIdFetcher {

    suspend fun fetchFleet(fleetId: String): Result<OfferListModel>

}
