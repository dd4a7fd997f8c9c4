/*
 * Invokable reference bound to an OfferViewModelImpl receiver that records a booking-click
 * analytics event and then starts the booking request.
 */
package app.offer

import analytics.AnalyticsEvent
import app.analytics.events.BookNowClickEvent
import app.analytics.events.ScheduledBookClickEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlin.jvm.internal.FunctionReferenceImpl

class BookButtonClickReferenceCopy(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        OfferViewModelImpl::class.java,
        "onBookButtonClick",
        "onBookButtonClick()V",
        0
    ), () -> Unit {
    override fun invoke() {
        // A null receiver, or one of any other type, makes this cast throw.
        val receiver = this.receiver as OfferViewModelImpl
        val event: AnalyticsEvent =
            if (receiver.scheduledDate == null) BookNowClickEvent else ScheduledBookClickEvent
        // Tracking is called before the request, so it has already run even if sending throws.
        receiver.trackAsync(receiver.messageEvent, event)
        receiver.sendBookingRequest()
    }
}
