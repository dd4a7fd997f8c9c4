/*
 * Callback that reports an optional error to the view model as a one-shot dialog event.
 */
package app.offer

import app.core.OneShotEvent
import app.error.AppError

class AddressResultHandler(
    private val viewModel: OfferViewModelImpl
) : (AppError?) -> Unit {
    override fun invoke(error: AppError?) {
        // A null error passes a null message on.
        val message = error?.message
        val viewModel = this.viewModel
        val dialog = OfferViewModelImpl.createProgressDialog(viewModel, message)
        viewModel.dialogEvent(OneShotEvent(dialog))
    }
}
