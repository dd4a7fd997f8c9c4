/*
 * Repeatedly sends the current booking id through the view model's location sender, waiting the
 * configured interval between sends.
 */
package app.elnovia.driverdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SendUserLocationLoop(
    private val sendLocation: Boolean,
    private val viewModel: DriverDetailsViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        // With sendLocation false, run returns at once without sending.
        while (scope.isActive && sendLocation) {
            viewModel.locationSender.send(viewModel.booking?.bookingId)
            // The interval is in seconds, so 5 becomes a 5000 ms delay.
            delay(viewModel.configurationRepository.locationIntervalSeconds() * 1000L)
        }
    }
}
