package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToTimePickerRef(receiver: PlaceBookingCoordinatorImpl) : FunctionReferenceImpl(2,receiver,BookingView::class.java,"goToTimePicker","goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function2<ZonedDateTime,Continuation<Unit>,Any?> {
  /**
   * Casts the bound receiver to BookingView and passes both the time and the continuation through,
   * so the call may suspend.
   */
  override fun invoke(p1: ZonedDateTime,p2: Continuation<Unit>): Any? = (receiver as BookingView).checkSlot(p1,p2)
}
