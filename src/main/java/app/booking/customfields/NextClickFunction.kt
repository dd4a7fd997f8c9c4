/*
 * Click handler for the toolbar's OK action; it runs the submit on an IO coroutine in the view
 * model's scope.
 */
package app.booking.customfields

import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.result.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Submits the entered custom field values; closes the screen on success,
 * or shows an error dialog and finishes on failure.
 */
class NextClickFunction(
    private val viewModel: CustomFieldsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The request is built from the values at click time. Only UiIdle counts as success,
            // and any state other than UiError does nothing, which leaves the screen open.
            when (viewModel.submitBookingUseCase(viewModel.buildBookingRequest())) {
                is UiState.UiIdle -> with(viewModel) {
                    onDismissAction()
                    onFinishAction()
                }
                is UiState.UiError -> with(viewModel) {
                    // postValue is used because this runs off the main thread.
                    messageEvent.postValue(
                        OneShotEvent(
                            GenericDialogErrorEvent()
                        )
                    )
                    onFinishAction()
                }
                else -> {}
            }
        }
    }
}
