/*
 * Serves as the no-coverage dialog's dismiss callback: each call records ErrorDialogClosed through
 * trackAsync with the view model's eventSink.
 */
package app.delivery3

import analytics.ErrorDialogClosed
import com.belronex.passengerapp.presentation.base.trackAsync

class DismissDialogAction(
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
