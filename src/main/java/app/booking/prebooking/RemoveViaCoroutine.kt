/*
 * Rebuilds the summary items from the given booking, then sends that same booking to
 * bookingConfirmationService.confirm, in that order.
 */
package app.booking.prebooking

import app.booking.domain.DomainBooking

class RemoveViaCoroutine(
  private val viewModel: EditPrebookingViewModel,
  private val booking: DomainBooking,
) {
  suspend fun run() {
    viewModel.buildSummaryItems(booking)
    viewModel.bookingConfirmationService.confirm(booking)
  }
}
