/*
 * Records a tracking event saying the booking validation error dialog was shown, using trackAsync
 * with the view model's event sink.
 */
package app.delivery3

import com.belronex.passengerapp.presentation.base.trackAsync
import tracking.TrackingEvent

internal class ValidationErrorShownAction(private val viewModel: DeliveryOrderViewModel3) : () -> Unit {
    override fun invoke() {
        trackAsync(viewModel, viewModel.eventSink, TrackingEvent.BOOKING_VALIDATION_ERROR_DIALOG_SHOWN)
    }
}
