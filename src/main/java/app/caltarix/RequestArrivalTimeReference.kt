/*
 * Starts an arrival-time lookup from a click handler that takes no arguments.
 */
package app.caltarix

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestArrivalTimeReference(
    private val viewModel: CaltaRixViewModel2,
) : () -> Unit {
    override fun invoke() {
        // Uses the known pickupTime first and falls back to selectedDate. If both are null, null
        // is passed on.
        val requestTime = viewModel.pickupTime ?: viewModel.selectedDate
        // Runs on the Main dispatcher, so the state updates after the fetch happen on the main
        // thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.requestArrivalTimeCoroutine(requestTime)
        }
    }
}
