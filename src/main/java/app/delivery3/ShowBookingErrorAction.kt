/*
 * Error callback that posts a one-shot dialog event built from the given AppError, with both
 * callback slots of the event pointing to the view model's onErrorDismissed.
 */
package app.delivery3

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError

internal class ShowBookingErrorAction(private val viewModel: DeliveryOrderViewModel3) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        viewModel.messageEvent.postValue(
            OneShotEvent(
                GenericDialogErrorEventMessageFromBE(
                    error,
                    null,
                    viewModel::onErrorDismissed,
                    viewModel::onErrorDismissed
                )
            )
        )
    }
}
