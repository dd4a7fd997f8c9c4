/*
 * Runs the date step of rescheduling. It fetches the max date on the IO dispatcher, then asks the
 * date validator with the current selection and that limit. On Success it stores the date and
 * starts the time step.
 */
package elnovia.drivernotfound

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class ShowDatePickerSuspend(private val viewModel: DriverNotFoundViewModel) {
    suspend operator fun invoke() {
        val selectedDateTime = viewModel.selectedDateTime
        val maxDate = withContext(Dispatchers.IO) {
            GetMaxDateSuspend(viewModel).invoke()
        }
        viewModel.validateDate.invoke(selectedDateTime, maxDate).also { result ->
            if (result is Result.Success) {
                viewModel.selectedDateTime = result.data
                // The time step is launched as a separate coroutine and not awaited, so this call
                // returns before the time step finishes.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    ShowTimePickerSuspend(viewModel).invoke()
                }
            }
        }
    }
}
