/*
 * Saving only recomputes the fare banner from the given booking.
 */
package app.booking.prebooking

import app.booking.domain.DomainBooking

suspend fun EditPrebookingViewModel.requestSave(booking: DomainBooking) {
    refreshFareBanner(booking)
}
