/*
 * Sends the free-text reason. It passes an OTHER reason carrying otherReasonText to the subclass's
 * submitReason. If reasonId is set, it then sends the same reason as a delivery note, and finally
 * it awaits onSubmitted.
 */
package app.ui.cancellationreason

import app.cancellation.DomainCancellationReason
import app.cancellation.DomainCancellationReasonType
import kotlinx.coroutines.CoroutineScope

internal class SubmitReasonSuspend(private val viewModel: CustomCancellationReasonViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitReason(
            DomainCancellationReason(
                DomainCancellationReasonType.OTHER,
                viewModel.otherReasonText
            )
        )
        // The reason is only reported when a booking id is known
        val str: String? = viewModel.reasonId
        if (str != null) {
            viewModel.reasonSubmitter.submitDeliveryNote(
                str,
                DomainCancellationReason(
                    DomainCancellationReasonType.OTHER,
                    viewModel.otherReasonText
                )
            )
        }
        // This runs even when reasonId is null. It does not run if either submission throws, since
        // nothing here catches the exception.
        viewModel.onSubmitted()
    }
}
