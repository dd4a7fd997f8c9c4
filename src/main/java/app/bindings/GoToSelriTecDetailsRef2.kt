/*
 * Turns a booking into a call to HistoryCoordinator.openBooking on the bound coordinator.
 */
package app.bindings

import app.booking.domain.DomainBooking
import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToSelriTecDetailsRef2(private val receiver: HistoryCoordinatorImpl) : Function1<DomainBooking,Unit> {
  /**
   * The booking passes through unchanged via the interface type.
   */
  override fun invoke(arg0: DomainBooking) {
    (receiver as HistoryCoordinator).openBooking(arg0)
  }
}
