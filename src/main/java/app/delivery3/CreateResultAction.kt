/*
 * Builds a generic backend-error dialog carrying the given AppError but does not post it, so the
 * caller decides where it goes; dismissing it runs ShowDialogAction, which tracks
 * ErrorDialogClosed.
 */
package app.delivery3

import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError

class CreateResultAction(
    private val viewModel: DeliveryOrderViewModel3,
) : Function1<AppError, GenericDialogErrorEventMessageFromBE> {
    override fun invoke(error: AppError): GenericDialogErrorEventMessageFromBE {
        return GenericDialogErrorEventMessageFromBE(
            appError = error,
            onDismiss = ShowDialogAction(viewModel),
        )
    }
}
