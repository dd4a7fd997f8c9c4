package app.bindings

import app.intent.BookingView
import app.intent.PlaceBookingCoordinator
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToOfferScreenFromPickupRef(receiver: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(1,receiver,BookingView::class.java,"goToOfferScreenFromPickup","goToOfferScreenFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function1<Continuation<Unit>,Any?> {
  /**
   * Casts the bound receiver to PlaceBookingCoordinator and calls goToOfferScreenFromPickup with the given
   * continuation, returning its suspend result.
   */
  override fun invoke(p1: Continuation<Unit>): Any? =
    suspend { (receiver as PlaceBookingCoordinator).goToOfferScreenFromPickup() }.startCoroutineUninterceptedOrReturn(p1)
}
