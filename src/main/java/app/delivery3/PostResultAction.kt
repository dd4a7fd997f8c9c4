/*
 * Ignores the AppError's contents and posts a one-shot BookingDateValidationError dialog on
 * messageEvent; its positive button runs UpdateBookingTimestampAction against the same view model.
 */
package app.delivery3

import app.dialogs.BookingDateValidationError
import app.core.OneShotEvent
import app.error.AppError

class PostResultAction(
    private val viewModel: DeliveryOrderViewModel3,
) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        viewModel.messageEvent.postValue(
            OneShotEvent(
                BookingDateValidationError(
                    positiveAction = UpdateBookingTimestampAction(viewModel),
                ),
            ),
        )
    }
}
