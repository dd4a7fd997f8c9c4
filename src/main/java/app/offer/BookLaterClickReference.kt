/*
 * Bound reference for the book-later click: records the analytics event and then fires the view
 * model's bookLaterEvent callback.
 */
package app.offer

import app.analytics.events.BookLaterClickEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlin.jvm.internal.FunctionReferenceImpl

class BookLaterClickReference(
    receiver: Any
) : FunctionReferenceImpl(
    0,
    receiver,
    OfferViewModelImpl::class.java,
    "onBookLaterClick",
    "onBookLaterClick()V",
    0
), () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as OfferViewModelImpl
        receiver.trackAsync(receiver.messageEvent, BookLaterClickEvent)
        // Fired after tracking, so the event is recorded first.
        receiver.bookLaterEvent.invoke()
    }
}
