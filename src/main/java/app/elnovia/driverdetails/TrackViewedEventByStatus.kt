package app.elnovia.driverdetails

import com.belronex.passengerapp.presentation.base.trackEventSuspend
import ride.events.DriverOnTheWayToDestinationViewedEvent
import ride.events.DriverOnTheWayToPickupViewedEvent

/**
 * Does nothing when there is no booking or the status is neither ordinal 5 nor 7.
 */
suspend fun trackViewedEventByStatus(viewModel: DriverDetailsViewModel) {
    val booking = viewModel.booking
    val status = booking?.status
    val cancellationFlow = viewModel.cancellationFlow
    // Matches on enum position, so reordering or inserting Status constants changes which events
    // fire.
    when (status?.ordinal) {
        5 -> trackEventSuspend(cancellationFlow, DriverOnTheWayToPickupViewedEvent)
        7 -> trackEventSuspend(cancellationFlow, DriverOnTheWayToDestinationViewedEvent)
        else -> {}
    }
}
