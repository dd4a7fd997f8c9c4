/*
 * Posts the active-bookings badge with the given label; the badge is visible only when the
 * bookings list is non-null and non-empty.
 */
package app.booking3

import app.booking.domain.DomainBooking
import app.model.BadgeModel

internal fun updateActiveBookingsCountBadge(
    viewModel: BookingViewModel,
    bookings: List<DomainBooking>?,
    label: String,
) {
    val shouldBadgeBeVisible = !bookings.isNullOrEmpty()
    viewModel.activeBookingsBadge.postValue(
        BadgeModel(
            shouldBadgeBeVisible,
            label
        )
    )
}
