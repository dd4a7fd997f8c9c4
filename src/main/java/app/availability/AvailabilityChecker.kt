/*
 * Declares the contract for looking up drivers near a given coordinate.
 */
package app.availability

import app.booking.domain.BookingTrip as DomainDriver
import app.result.Result

interface AvailabilityChecker {

    suspend fun checkAvailability(
        latitude: Double,
        longitude: Double,
    ): Result<List<DomainDriver>>
}
