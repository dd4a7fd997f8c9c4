package app.offer

import extensions.logTag
import kotlinx.coroutines.CancellationException
import logging.AppLog

/**
 * Completion handler of the offer selection's ETA step ([UpdateEtaCoroutine]): a failure is
 * logged (the selection itself stands); a normal end or a cancellation logs nothing.
 */
class ErrorHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null && cause !is CancellationException) {
            AppLog.error(viewModel.logTag(), "Could not save the ETA of the selected offer", cause)
        }
    }
}
