/*
 * Turns any offer error into a one-shot backend error dialog event posted through the view model.
 */
package app.offer

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError

class OnOfferResultHandler(
    private val viewModel: OfferViewModelImpl,
) : (AppError) -> Unit {

    override fun invoke(appError: AppError) {
        viewModel.postDialog(OneShotEvent(GenericDialogErrorEventMessageFromBE(appError)))
    }
}
