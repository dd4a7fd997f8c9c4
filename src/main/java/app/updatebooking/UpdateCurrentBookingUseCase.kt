/*
 * Declares two ways to store the current booking: update it only, or update it and then confirm
 * it.
 */
package app.updatebooking

import app.booking.domain.DomainBooking
import app.result.Result

interface UpdateCurrentBookingUseCase {
    suspend fun updateBookingInMemoryAndConfirm(booking: DomainBooking): Result<DomainBooking>
    suspend fun updateCurrentBookingInMemory(booking: DomainBooking): Result<DomainBooking>
}
