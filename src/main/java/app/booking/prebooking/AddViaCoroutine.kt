/*
 * Builds the summary items for the booking, then hands it to the confirmation service.
 */
package app.booking.prebooking

import app.booking.domain.DomainBooking

suspend fun addViaCoroutine(viewModel: EditPrebookingViewModel, booking: DomainBooking) {
    viewModel.buildSummaryItems(booking)
    viewModel.bookingConfirmationService.confirm(booking)
}
