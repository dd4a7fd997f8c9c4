/*
 * Maps any AppError, whose contents are ignored, to a NoCoverageDispatchError dialog model whose
 * dismissal is tracked as ErrorDialogClosed through DismissDialogAction.
 */
package app.delivery3

import app.dialogs.NoCoverageDispatchError
import app.error.AppError

class CreateErrorStateAction(
    private val viewModel: DeliveryOrderViewModel3,
) : Function1<AppError, NoCoverageDispatchError> {
    override fun invoke(error: AppError): NoCoverageDispatchError {
        return NoCoverageDispatchError(
            onDismiss = DismissDialogAction(viewModel),
        )
    }
}
