/*
 * Dialog action that, when run, records an ErrorDialogActionEvent through the view model's
 * analytics tracking.
 */
package app.offer

import app.analytics.events.ErrorDialogActionEvent
import com.belronex.passengerapp.presentation.base.trackAsync

class ShowErrorDialogAction(
    private val viewModel: OfferViewModelImpl
) : () -> Unit {
    override fun invoke() {
        val viewModel = this.viewModel
        viewModel.trackAsync(viewModel.messageEvent, ErrorDialogActionEvent)
    }
}
