package app.elnovia.driverdetails

import com.belronex.passengerapp.presentation.base.trackAsync
import ride.events.DriverOnTheWayToPickupCallIconSelectedEvent

/**
 * Tracks the call icon selection and starts the call; the action of the Phone option.
 */
class RequestCallReference(private val viewModel: DriverDetailsViewModel) : () -> Unit {
    override fun invoke() {
        // Tracking is started asynchronously and does not delay the call.
        trackAsync(viewModel, viewModel.cancellationFlow, DriverOnTheWayToPickupCallIconSelectedEvent)
        // Runs even if tracking has not finished.
        viewModel.onCall()
    }
}
