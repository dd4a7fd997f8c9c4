package app.elnovia.driverdetails

import app.booking.domain.BookingStatus2
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import ride.events.DriverOnTheWayToDestinationViewedEvent
import ride.events.DriverOnTheWayToPickupViewedEvent

/**
 * Does nothing when there is no booking or the driver is neither on the way to the pickup nor to the destination.
 */
suspend fun trackViewedEventByStatus(viewModel: DriverDetailsViewModel) {
    val booking = viewModel.booking
    val status = booking?.status
    val cancellationFlow = viewModel.cancellationFlow
    when (status) {
        BookingStatus2.PICKING_UP -> trackEventSuspend(cancellationFlow, DriverOnTheWayToPickupViewedEvent)
        BookingStatus2.DROPPING_OFF -> trackEventSuspend(cancellationFlow, DriverOnTheWayToDestinationViewedEvent)
        else -> {}
    }
}
