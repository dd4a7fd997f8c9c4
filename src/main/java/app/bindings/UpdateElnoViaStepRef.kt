package app.bindings

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class UpdateElnoViaStepRef(receiver: ElnoViaCoordinatorImpl) : FunctionReferenceImpl(1,receiver,RideView::class.java,"updateElnoViaStep","updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function1<Continuation<Unit>,Any?> {
  /**
   * Passes the continuation through, so the result may be a suspension marker rather than a
   * finished value.
   */
  override fun invoke(p1: Continuation<Unit>): Any? =
    (suspend { (receiver as RideView).awaitRideEnd() }).startCoroutineUninterceptedOrReturn(p1)
}
