/*
 * Bound reference for the notes click: records the notes analytics event, then calls the view
 * model's notesEvent callback.
 */
package app.offer

import app.analytics.events.NotesClickEvent
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlin.jvm.internal.FunctionReferenceImpl

class OnNotesClickReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        OfferViewModelImpl::class.java,
        "onNotesClick",
        "onNotesClick()V",
        0
    ), () -> Unit {
    override fun invoke() {
        // A null or non-OfferViewModelImpl receiver makes this cast throw.
        val receiver = this.receiver as OfferViewModelImpl
        receiver.trackAsync(receiver.messageEvent, NotesClickEvent)
        receiver.notesEvent.invoke()
    }
}
