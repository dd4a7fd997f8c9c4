/*
 * Builds delivery info from the name and order id forms and checks it with the order id
 * repository. It then either launches the booking submission on the IO dispatcher or posts a
 * generic error dialog event.
 */
package app.delivery3

import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainDeliveryInfo
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.result.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PrepareDeliveryRequestCoroutine(private val viewModel: DeliveryOrderViewModel3) {
    suspend operator fun invoke() {
        val orderIdRepository = viewModel.orderIdRepository
        // Without a name the request is null, and that null is still passed to fetchOrderId.
        val bookingRequest = viewModel.nameForm.value.value?.let {
            DomainDeliveryInfo(fullName = it, orderId = viewModel.orderIdForm.value.value)
        }

        val result = orderIdRepository.fetchOrderId(bookingRequest)

        when (result) {
            is UiState.UiIdle -> viewModel.apply {
                // Only start the submission when none is already running
                pendingJob?.let {
                    return@apply
                }
                // The new job is stored in pendingJob, which the check above reads on later calls.
                pendingJob = viewModelScope.launch(Dispatchers.IO, block = bookingSubmitBlock(viewModel))
            }
            is UiState.UiError -> {
                viewModel.messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
            }
        }
    }
}
