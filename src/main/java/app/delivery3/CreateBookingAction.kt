/*
 * Turns a backend AppError into a one-shot generic error dialog posted on the view model's
 * messageEvent; dismissing that dialog runs ValidationErrorDialogRef, which records
 * BookingValidationErrorDialogShown.
 */
package app.delivery3

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError

class CreateBookingAction(
    private val viewModel: DeliveryOrderViewModel3,
) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        viewModel.messageEvent.postValue(
            OneShotEvent(
                GenericDialogErrorEventMessageFromBE(
                    appError = error,
                    onDismiss = ValidationErrorDialogRef(viewModel),
                ),
            ),
        )
    }
}
