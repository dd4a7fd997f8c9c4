package app.elnovia.driverdetails

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import fi.taksitampere.mobile.R
import app.auth4.getAppString

/**
 * Gives the extra status text under the driver details; only FOLLOWON (the driver finishing a trip nearby) has one, every other
 * status yields null.
 */
class CompletingTripMessageProvider(private val viewModel: DriverDetailsViewModel) :
    (DomainBooking) -> String? {

    override fun invoke(booking: DomainBooking): String? {
        return when (booking.status) {
            BookingStatus2.FOLLOWON -> getAppString(
                viewModel,
                R.string.ride_tracking_driver_completing_nearby_trip
            )
            else -> null
        }
    }
}
