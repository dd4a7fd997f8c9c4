package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class DismissAddressFromPickupRef(receiver: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(1,receiver,BookingView::class.java,"dismissAddressFromPickup","dismissAddressFromPickup(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function1<Continuation<Unit>,Any?> {
  /**
   * Casts to BookingView and returns the startTracking result; the continuation is not handed to
   * that call.
   */
  override fun invoke(p1: Continuation<Unit>): Any? = (receiver as BookingView).startTracking()
}
