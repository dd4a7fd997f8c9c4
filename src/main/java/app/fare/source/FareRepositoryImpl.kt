package app.fare.source

import app.booking.domain.DomainFareRequest
import app.error.AppError
import app.result.Result
import app.result.UiState

/**
 * Keeps the fleets of the current offers in memory: [getFare] keeps the fleets whose fares the
 * offer screen asks for, [getFareRange] gives them back (the vehicle list looks a fleet up in
 * them), [getSurgeFare] forgets them when a booking ends.
 */
class FareRepositoryImpl : FareRepository {

    @Volatile
    private var fleets: DomainFareRequest? = null

    override fun getFare(request: DomainFareRequest): UiState.UiIdle {
        fleets = request
        return UiState.UiIdle
    }

    override fun getSurgeFare(): UiState.UiIdle {
        fleets = null
        return UiState.UiIdle
    }

    override fun getFareRange(): Result<DomainFareRequest> =
        fleets?.let { Result.ResultSuccess(it) } ?: Result.ResultError(AppError("No offers loaded."))
}
