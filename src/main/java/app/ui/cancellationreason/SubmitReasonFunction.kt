/*
 * Confirm-button click: launches SubmitReasonSuspend on Dispatchers.IO in viewModelScope, which
 * cancels the work if the view model is cleared.
 */
package app.ui.cancellationreason

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitReasonFunction(private val viewModel: CustomCancellationReasonViewModel) : Function0<Unit> {

    override fun invoke() {
        val coroutineScope = viewModel.viewModelScope
        coroutineScope.launch(Dispatchers.IO, block = SubmitReasonSuspend(viewModel))
    }
}
