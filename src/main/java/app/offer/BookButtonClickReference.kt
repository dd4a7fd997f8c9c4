/*
 * Bound reference to the view model's book-button handler: invoking it records a book-now or
 * scheduled-book analytics event, then sends the booking request.
 */
package app.offer

import analytics.AnalyticsEvent
import app.analytics.events.BookNowClickEvent
import app.analytics.events.ScheduledBookClickEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlin.jvm.internal.FunctionReferenceImpl

class BookButtonClickReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        OfferViewModelImpl::class.java,
        "onBookButtonClick",
        "onBookButtonClick()V",
        0
    ), () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as OfferViewModelImpl
        // No scheduled date means an immediate booking; any date picks the scheduled event.
        val event: AnalyticsEvent =
            if (receiver.scheduledDate == null) BookNowClickEvent else ScheduledBookClickEvent
        receiver.trackAsync(receiver.messageEvent, event)
        receiver.sendBookingRequest()
    }
}
