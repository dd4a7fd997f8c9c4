/*
 * Click action that first records a tracking event and then starts a phone call to the given
 * number.
 */
package app.elnovia.driverdetails

import app.booking.domain.DomainBooking
import com.belronex.passengerapp.presentation.base.trackAsync
import ride.events.DriverOnTheWayToPickupShareIconSelectedEvent

class TrackCallAction(private val viewModel: DriverDetailsViewModel, private val phoneNumber: String, private val rideInfo: DomainBooking) : () -> Unit {
    override fun invoke() {
        // A missing driver or driver name becomes an empty string, never null.
        val driverName = rideInfo.driver?.name.orEmpty()
        trackAsync(viewModel, viewModel.cancellationFlow, DriverOnTheWayToPickupShareIconSelectedEvent)
        // Receives an empty driver name when the booking has no driver or name.
        viewModel.onPhoneCall(phoneNumber, driverName)
    }
}
