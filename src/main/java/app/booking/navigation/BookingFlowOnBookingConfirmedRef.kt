package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 counts the continuation: onBookingConfirmed is a suspend function, hence the Object
 * return in the descriptor.
 */
class BookingFlowOnBookingConfirmedRef(view: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(
    1, view,
    BookingView::class.java, "onBookingConfirmed",
    "onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), Function1<Any?, Any?> {
    /**
     * Result may be the coroutine suspension marker rather than a Boolean, so callers must not
     * cast it directly.
     */
    override fun invoke(p1: Any?): Any? = (receiver as BookingView).onBookingConfirmed(p1 as Continuation<Boolean>)
}
