/*
 * Builds a calendar entry for the current prebooking when invoked. It records the action on the
 * view model, formats a title from the destination and a description from pickup and destination,
 * then hands a DomainEvent to bookingMapper. The returned UiState picks the follow-up: the
 * validation error dialog on UiError, or the calendar editor on UiIdle.
 */
package app.booking.prebooking

import fi.taksitampere.mobile.R
import app.event.DomainEvent
import app.result.UiState
import strings.getFormattedString

class AddToCalendarAction(
  private val receiver: BasePreBookingViewModel,
) : () -> Unit {
  override fun invoke() {
    val bookingViewModel: BasePreBookingViewModel = receiver
    bookingViewModel.onAddToCalendar()
    // Missing booking details or descriptions fall back to an empty string, so formatting still
    // runs.
    val destination = getFormattedString(
      receiver,
      R.string.add_calendar_title,
      bookingViewModel.bookingDetails?.destination?.description ?: "",
    )
    val description =
      getFormattedString(
        receiver,
        R.string.add_calendar_description,
        bookingViewModel.bookingDetails?.pickup?.description ?: "",
        bookingViewModel.bookingDetails?.destination?.description ?: "",
      )
    val state =
      bookingViewModel.bookingMapper(
        DomainEvent(
          date = bookingViewModel.bookingDetails?.pickupDate,
          title = destination,
          description = description,
          location = bookingViewModel.bookingDetails?.pickup,
        ),
      )
    when (state) {
      is UiState.UiError -> bookingViewModel.onBookingValidationErrorDialogShown()
      is UiState.UiIdle -> bookingViewModel.onEditCalendar()
    }
  }
}
