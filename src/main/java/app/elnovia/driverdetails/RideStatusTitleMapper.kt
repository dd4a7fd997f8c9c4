package app.elnovia.driverdetails

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.ui2.getAppString
import fi.taksitampere.mobile.R

/**
 * Maps the booking status to the panel title, or null when the status has no title.
 */
class RideStatusTitleMapper(
    private val viewModel: DriverDetailsViewModel
) : Function1<DomainBooking, String?> {

    override fun invoke(booking: DomainBooking): String? {
        return when (booking.status) {
            // Both statuses share the en-route title, so reordering branches changes nothing; any
            // status not listed here yields null and the panel shows no title.
            BookingStatus2.PICKING_UP, BookingStatus2.FOLLOWON ->
                viewModel.getAppString(R.string.elnoVia_driver_en_route_title_fallback)
            // The driver waiting at the pickup.
            BookingStatus2.ARRIVED_AT_PICKUP ->
                viewModel.getAppString(R.string.elnoVia_driver_arrived_title_fallback)
            BookingStatus2.DROPPING_OFF ->
                viewModel.getAppString(R.string.elnoVia_POB_title)
            else -> null
        }
    }
}
