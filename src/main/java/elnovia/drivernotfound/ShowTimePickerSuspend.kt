/*
 * Runs the time step by validating against the stored selection. On Success it stores the result,
 * saves a booking copy with the new pickup date and then calls the confirmation callback.
 */
package elnovia.drivernotfound

import app.result.Result

class ShowTimePickerSuspend(private val viewModel: DriverNotFoundViewModel) {
    suspend operator fun invoke() {
        // An Error result ends the flow with no state change.
        viewModel.validateTime(viewModel.selectedDateTime).also { result ->
            if (result is Result.Success) {
                val selectedTime = result.data
                viewModel.selectedDateTime = selectedTime
                // Without a booking the update is skipped, but onTimeConfirmed still runs.
                viewModel.booking?.copy(pickupDate = selectedTime)?.let {
                    viewModel.updateBookingUseCase.updateBooking(it)
                }
                viewModel.onTimeConfirmed()
            }
        }
    }
}
