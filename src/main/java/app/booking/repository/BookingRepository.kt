/*
 * Defines the booking data contract: read a fare summary as a Result, then read or submit a
 * booking as UiState.UiIdle.
 */
package app.booking.repository

import app.fare2.DomainFare
import app.result.Result
import app.result.UiState

interface BookingRepository {
    fun getBookingSummary(): Result<DomainFare>
    fun getBookingResult(): UiState.UiIdle
    fun submitBooking(fare: DomainFare): UiState.UiIdle
}
