/*
 * Error callback that posts a one-shot DeliveryCountValidationEvent to the view model's message
 * event, with both of its callbacks set to onErrorDismissed.
 */
package app.delivery3

import app.core.OneShotEvent
import app.dialogs.DeliveryCountValidationEvent
import app.error.AppError

internal class ShowErrorDialogAction(private val viewModel: DeliveryOrderViewModel3) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.messageEvent.postValue(
            OneShotEvent(
                DeliveryCountValidationEvent(
                    viewModel::onErrorDismissed,
                    viewModel::onErrorDismissed
                )
            )
        )
    }
}
