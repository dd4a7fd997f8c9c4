/*
 * Bound reference to onBookingValidationErrorDialogShown that only records an analytics event when
 * the validation error dialog is displayed.
 */
package app.offer

import app.analytics.events.BookingValidationErrorShownEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor takes only an OfferViewModelImpl, so the cast in invoke always succeeds.
 */
class BookingValidationErrorReference(receiver: OfferViewModelImpl) :
    FunctionReferenceImpl(
        0,
        receiver,
        OfferViewModelImpl::class.java,
        "onBookingValidationErrorDialogShown",
        "onBookingValidationErrorDialogShown()V",
        0
    ), () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as OfferViewModelImpl
        receiver.trackAsync(receiver.messageEvent, BookingValidationErrorShownEvent)
    }
}
