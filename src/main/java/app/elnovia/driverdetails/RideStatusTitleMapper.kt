package app.elnovia.driverdetails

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
            DomainBooking.Status.SUCCESS, DomainBooking.Status.DONE_SILENT ->
                viewModel.getAppString(R.string.elnoVia_driver_en_route_title_fallback)
            // Allocation to a driver maps to the arrived title, not an allocated one.
            DomainBooking.Status.JOBS_ALLOCATED_TO_DRIVER ->
                viewModel.getAppString(R.string.elnoVia_driver_arrived_title_fallback)
            DomainBooking.Status.DRIVER_ON_THE_WAY_TO_DESTINATION ->
                viewModel.getAppString(R.string.elnoVia_POB_title)
            else -> null
        }
    }
}
