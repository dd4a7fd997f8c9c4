/*
 * Keeps at most one DomainFare in memory: submitBooking stores it, getBookingResult clears it, and
 * getBookingSummary returns it, or a ResultError when nothing is held. Both mutating calls return
 * UiIdle.
 */
package app.fare

import app.booking.repository.BookingRepository
import app.error.AppError
import app.fare2.DomainFare
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.result.UiState.UiIdle

class InMemoryFareStore : BookingRepository {

  private var fare: DomainFare? = null

  override fun submitBooking(fare: DomainFare) = UiIdle.also { this.fare = fare }

  override fun getBookingResult() = UiIdle.also { fare = null }

  override fun getBookingSummary(): Result<DomainFare> = fare?.let { ResultSuccess(it) }
      ?: ResultError(AppError("No in memory fare found"))
}
