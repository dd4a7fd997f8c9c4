package app.bindings

import app.booking.domain.DomainBooking
import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToHistoryDetailsRef2(receiver: HistoryCoordinatorImpl) : FunctionReferenceImpl(1,receiver,HistoryCoordinator::class.java,"goToHistoryDetails","goToHistoryDetails(Lcom/belronex/core/domain/model/booking/DomainBooking;)V",0), Function1<DomainBooking,Unit> {
  /**
   * Passes the booking unchanged to showBookingDetails; the receiver must implement
   * HistoryCoordinator.
   */
  override fun invoke(arg0: DomainBooking) {
    (receiver as HistoryCoordinator).showBookingDetails(arg0)
  }
}
