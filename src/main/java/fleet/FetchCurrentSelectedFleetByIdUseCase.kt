/*
 * Looks up one offer by id in the fare range fetched from the repository and wraps it in a Result.
 * Each failure is logged under this class's tag and returned as an AppError rather than thrown.
 */
package fleet

import app.booking.domain.OfferListModel
import app.error.AppError
import app.fare.source.FareRepository
import logging.AppLog
import app.result.Result
import extensions.logTag as tagName

class FetchCurrentSelectedFleetByIdUseCase(
    private val fleetRepository: FareRepository,
) : FleetByIdFetcher {

    override suspend fun fetchFleet(fleetId: String): Result<OfferListModel> {
        val networkResult = fleetRepository.getFareRange()
        if (networkResult is Result.ResultSuccess) {
            // Takes the first offer whose id equals fleetId, so any later offers with the same id
            // are ignored.
            val foundFleet: OfferListModel? = networkResult.data.offers.find { fleet ->
                fleet.id == fleetId
            }
            // When no offer matches, the same message is both logged and carried in the returned
            // error.
            return foundFleet?.let { fleet ->
                Result.ResultSuccess(fleet)
            } ?: run {
                val message = "Could not find fleet with id: $fleetId in current fleet repository"
                AppLog.errorOpt(tagName(this), message)
                Result.ResultError(
                    AppError(
                        message = message
                    )
                )
            }
        } else {
            // Any non-success result ends here, and its own error is replaced by this generic
            // message.
            val message = "Could not fetch domain fleets from current fleet repository"
            AppLog.errorOpt(tagName(this), message)
            return Result.ResultError(
                AppError(
                    message = message
                )
            )
        }
    }

}
