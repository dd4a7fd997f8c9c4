package app.bindings

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class EndRef(receiver: HistoryCoordinatorImpl) : FunctionReferenceImpl(0,receiver,HistoryCoordinator::class.java,"end","end()V",0), Function0<Unit> {
  /**
   * The receiver must implement HistoryCoordinator or this cast throws.
   */
  override fun invoke() {
    (receiver as HistoryCoordinator).showDialog()
  }
}
