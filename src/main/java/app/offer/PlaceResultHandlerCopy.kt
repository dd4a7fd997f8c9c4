/*
 * Wraps a non-null error in a one-shot GenericDialogErrorEventMessageFromBE and hands it to the
 * view model by calling dialogEvent as a function.
 */
package app.offer

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError

class PlaceResultHandlerCopy(
    private val viewModel: OfferViewModelImpl
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        val event = OneShotEvent(GenericDialogErrorEventMessageFromBE(error))
        viewModel.dialogEvent(event)
    }
}
