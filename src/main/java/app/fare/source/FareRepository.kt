package app.fare.source

import app.booking.domain.DomainFareRequest
import app.fare2.DomainFareRange
import app.result.Result
import app.result.UiState

/**
 * getFare and getSurgeFare report only idle or error state; getFareRange returns data.
 */
interface FareRepository {
    fun getFare(request: DomainFareRequest): UiState.UiIdle
    fun getSurgeFare(): UiState.UiIdle
    fun getFareRange(): Result<DomainFareRange>

}
