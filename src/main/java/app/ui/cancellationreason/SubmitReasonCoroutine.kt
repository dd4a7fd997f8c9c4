/*
 * Coroutine body for choosing a predefined reason. It records the choice with selectReason, then
 * submits the same type with null text through submitUseCase when bookingId is set. The submission
 * starts only after selectReason returns.
 */
package app.ui.cancellationreason

import app.cancellation.DomainCancellationReason
import app.cancellation.DomainCancellationReasonType
import kotlinx.coroutines.CoroutineScope

internal class SubmitReasonCoroutine(
    private val viewModel: CancellationReasonListViewModel,
    private val reason: DomainCancellationReasonType
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectReason(DomainCancellationReason(reason, null))
        // The reason is only reported when a booking id is known
        val reasonId = viewModel.bookingId
        if (reasonId != null) {
            viewModel.submitUseCase.submitDeliveryNote(
                reasonId,
                DomainCancellationReason(reason, null)
            )
        }
    }
}
