package app.bindings

import app.intent.BookingView
import app.intent.PlaceBookingCoordinator
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class DismissAddressFromPickupRef(receiver: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(1,receiver,BookingView::class.java,"dismissAddressFromPickup","dismissAddressFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function1<Continuation<Unit>,Any?> {
  /**
   * Casts to PlaceBookingCoordinator and returns the dismissAddressFromPickup result; the continuation is handed to
   * that call.
   */
  override fun invoke(p1: Continuation<Unit>): Any? =
    suspend { (receiver as PlaceBookingCoordinator).dismissAddressFromPickup() }.startCoroutineUninterceptedOrReturn(p1)
}
