/*
 * Handles a payment method choice by launching PaymentMethodSelectedCoroutine for the offer view
 * model on the IO dispatcher.
 */
package app.bindings

import app.offer.OfferErrorHandler
import app.offer.OfferViewModelImpl
import app.offer.PaymentMethodSelectedCoroutine
import coroutine.CoroutineLauncher
import analytics.AnalyticsClientRegistry
import dispatch.DispatchersIO

// Provides a callable reference to a method.
class OnPaymentMethodSelectedRef(private val receiver: OfferViewModelImpl) : Function0<Unit> {
  override fun invoke() {
    val receiver = this.receiver as OfferViewModelImpl
    // OfferErrorHandler is registered on the launch result through invokeOnCompletion, so it runs
    // once the coroutine ends.
    CoroutineLauncher.launch(AnalyticsClientRegistry.scopeOf(receiver), DispatchersIO.io, 0, PaymentMethodSelectedCoroutine(receiver, null), 2).invokeOnCompletion(OfferErrorHandler(receiver))
  }
}
