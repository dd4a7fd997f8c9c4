/*
 * Contract for turning a booking into a create request, with suspending lookups allowed.
 */
package app.booking.usecase

import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingCreateRequest

interface GetBookingRequestUseCase {
    suspend fun execute(booking: DomainBooking): DomainBookingCreateRequest
}
