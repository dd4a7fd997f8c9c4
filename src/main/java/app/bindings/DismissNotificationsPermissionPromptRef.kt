package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class DismissNotificationsPermissionPromptRef(receiver: ElnoViaCoordinatorImpl) : FunctionReferenceImpl(0,receiver,RideView::class.java,"dismissNotificationsPermissionPrompt","dismissNotificationsPermissionPrompt()V",0), Function0<Unit> {
  /**
   * Casts the bound receiver to RideView; fails with ClassCastException if the receiver does not
   * implement it.
   */
  override fun invoke() {
    (receiver as RideView).resetRide()
  }
}
