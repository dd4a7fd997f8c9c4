package app.fare.source

import app.booking.domain.DomainFareRequest
import app.result.Result
import app.result.UiState

/**
 * getFare and getSurgeFare report only idle or error state; getFareRange returns data (the fleets
 * whose fares were asked for).
 */
interface FareRepository {
    fun getFare(request: DomainFareRequest): UiState.UiIdle
    fun getSurgeFare(): UiState.UiIdle
    fun getFareRange(): Result<DomainFareRequest>

}
