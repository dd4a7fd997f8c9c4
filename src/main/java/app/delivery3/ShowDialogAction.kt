/*
 * Records ErrorDialogClosed via trackAsync and eventSink, the same event DismissDialogAction
 * records; CreateResultAction uses it as the generic error dialog's dismiss callback.
 */
package app.delivery3

import analytics.ErrorDialogClosed
import com.belronex.passengerapp.presentation.base.trackAsync

class ShowDialogAction(
    private val viewModel: DeliveryOrderViewModel3,
) : Function0<Unit> {
    override fun invoke() {
        trackAsync(
            viewModel,
            viewModel.eventSink,
            ErrorDialogClosed,
        )
    }
}
