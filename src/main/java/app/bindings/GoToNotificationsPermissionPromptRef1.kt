package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Provides a callable reference to a method.
class GoToNotificationsPermissionPromptRef1(receiver: ElnoViaCoordinatorImpl) : AdaptedFunctionReference(1,receiver,RideView::class.java,"goToNotificationsPermissionPrompt","goToNotificationsPermissionPrompt()V",4), Function1<Continuation<Unit>,Any?> {
  /**
   * Wraps a non-suspending call as a suspend function: it runs showReady, then completes at once
   * with Unit.
   */
  override fun invoke(p1: Continuation<Unit>): Any? {
    (receiver as RideView).showReady()
    return Unit
  }
}
