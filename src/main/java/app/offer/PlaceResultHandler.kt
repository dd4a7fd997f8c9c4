/*
 * Wraps a non-null error in a one-shot GenericDialogErrorEventMessageFromBE and posts it to the
 * view model's dialogEvent.
 */
package app.offer

import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.error.AppError

class PlaceResultHandler(
    private val viewModel: OfferViewModelImpl
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        val event = OneShotEvent(GenericDialogErrorEventMessageFromBE(error))
        viewModel.dialogEvent.postValue(event)
    }
}
