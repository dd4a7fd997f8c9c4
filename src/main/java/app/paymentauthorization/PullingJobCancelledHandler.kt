/*
 * Reacts to the polling job ending: a null cause is ignored, while any other throwable is logged
 * as a warning and stops polling on the view model.
 */
package app.paymentauthorization

import extensions.LogTag
import logging.AppLog
import kotlin.jvm.internal.Lambda

class PullingJobCancelledHandler(val viewModel: PaymentAuthorizationViewModel) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (cause == null) { return }
        AppLog.w(LogTag.of(viewModel), "startPolling: pullingJob cancelled:", cause)
        viewModel.stopPolling()
    }
}
