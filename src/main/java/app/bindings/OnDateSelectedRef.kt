package app.bindings

import app.offer.OfferViewModelImpl
import coroutine.CoroutineLauncher
import analytics.AnalyticsClientRegistry
import dispatch.DispatchersIO
import app.offer.OfferFetchDateCoroutine
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnDateSelectedRef(receiver: OfferViewModelImpl) : FunctionReferenceImpl(0,receiver,OfferViewModelImpl::class.java,"onDateSelected","onDateSelected()V",0), Function0<Unit> {
  /**
   * Clears cached fares before rebuilding items, so the rebuilt list does not show fares for the
   * previous date.
   */
  override fun invoke() {
    val receiver = this.receiver as OfferViewModelImpl
    receiver.offerProps.forEach { it.value.domainFare = null }
    // Runs after fares are cleared, so each fleet item is built with a null fare until the fetch
    // returns.
    receiver.buildFleetItems()
    // Starts the date fetch on the IO dispatcher in the receiver's scope, without waiting for it
    // to finish.
    CoroutineLauncher.launch(AnalyticsClientRegistry.scopeOf(receiver), DispatchersIO.io, 0, OfferFetchDateCoroutine(receiver, null), 2)
    receiver.launchFleetJobs()
  }
}
