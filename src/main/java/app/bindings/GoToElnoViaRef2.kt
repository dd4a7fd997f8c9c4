/*
 * Exposes the history coordinator's suspending goToElnoVia as a two-argument function whose second
 * argument is the caller's continuation.
 */
package app.bindings

import app.booking.domain.DomainBooking
import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToElnoViaRef2(receiver: HistoryCoordinatorImpl) : FunctionReferenceImpl(2,receiver,HistoryCoordinator::class.java,"goToElnoVia","goToElnoVia(Lcom/belronex/core/domain/model/booking/DomainBooking;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function2<DomainBooking,Continuation<Unit>,Any?> {
  /**
   * Casts the bound reference to a plain function that takes the continuation explicitly, then
   * calls it; the result is the call's value or COROUTINE_SUSPENDED.
   */
  @Suppress("UNCHECKED_CAST") override fun invoke(p1: DomainBooking,p2: Continuation<Unit>): Any? = ((receiver as HistoryCoordinator)::goToElnoVia as (DomainBooking, Continuation<Unit>) -> Any?)(p1,p2)
}
