package app.offer

import extensions.logTag
import kotlinx.coroutines.CancellationException
import logging.AppLog

/**
 * Completion handler of the payment method selection's reload ([PaymentMethodSelectedCoroutine]): a failure is
 * logged (the offer screen keeps what it shows); a normal end or a cancellation logs nothing.
 */
class OfferErrorHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null && cause !is CancellationException) {
            AppLog.error(viewModel.logTag(), "Could not read the chosen payment method again", cause)
        }
    }
}
