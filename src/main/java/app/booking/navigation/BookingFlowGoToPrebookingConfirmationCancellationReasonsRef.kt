package app.booking.navigation

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity and descriptor state one continuation argument for a suspend target, matching how the
 * reference is described.
 */
class BookingFlowGoToPrebookingConfirmationCancellationReasonsRef(view: PlaceBookingCoordinatorImpl) :
    FunctionReferenceImpl(
        1, view,
        BookingView::class.java, "goToPrebookingConfirmationCancellationReasons",
        "goToPrebookingConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), Function1<Any?, Any?> {
    // The continuation argument is not passed on to the target.
    override fun invoke(p1: Any?): Any? = (receiver as BookingView).goToPrebookingConfirmationCancellationReasons()
}
