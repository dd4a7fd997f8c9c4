package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Provides a callable reference to a method.
class GoToAssigningDriverCancellationReasonsRef(receiver: ElnoViaCoordinatorImpl) : AdaptedFunctionReference(2,receiver,RideView::class.java,"goToAssigningDriverCancellationReasons","goToAssigningDriverCancellationReasons(Ljava/lang/String;)V",4), Function2<String?,Continuation<Unit>,Any?> {
  /**
   * Wraps a non-suspending call as a suspend function: the possibly null string goes to showTip,
   * then it completes with Unit.
   */
  override fun invoke(p1: String?, p2: Continuation<Unit>): Any? {
    (receiver as RideView).showTip(p1)
    return Unit
  }
}
