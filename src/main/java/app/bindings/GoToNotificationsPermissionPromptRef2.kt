package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToNotificationsPermissionPromptRef2(receiver: ElnoViaCoordinatorImpl) : FunctionReferenceImpl(0,receiver,RideView::class.java,"goToNotificationsPermissionPrompt","goToNotificationsPermissionPrompt()V",0), Function0<Unit> {
  /**
   * Casts the receiver to RideView and calls showReady; no arguments are passed.
   */
  override fun invoke() {
    (receiver as RideView).showReady()
  }
}
