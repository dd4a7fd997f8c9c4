/*
 * Reports an optional error as a one-shot dialog event built by createProgressDialog from its
 * message.
 */
package app.offer

import app.core.OneShotEvent
import app.error.AppError

class PickupResultHandler(
    private val viewModel: OfferViewModelImpl
) : (AppError?) -> Unit {
    override fun invoke(error: AppError?) {
        // Null error, null message.
        val message = error?.message
        val viewModel = this.viewModel
        val dialog = OfferViewModelImpl.createProgressDialog(viewModel, message)
        viewModel.dialogEvent(OneShotEvent(dialog))
    }
}
