/*
 * CreateBookingAction passes this as the onDismiss of the dialog it posts, so
 * BookingValidationErrorDialogShown is recorded when that dialog is dismissed rather than when it
 * appears.
 */
package app.delivery3

import analytics.BookingValidationErrorDialogShown
import com.belronex.passengerapp.presentation.base.trackAsync

class ValidationErrorDialogRef(
    private val viewModel: DeliveryOrderViewModel3,
) : Function0<Unit> {
    override fun invoke() {
        trackAsync(
            viewModel,
            viewModel.eventSink,
            BookingValidationErrorDialogShown,
        )
    }
}
