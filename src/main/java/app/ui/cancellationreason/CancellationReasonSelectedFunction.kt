/*
 * Adapts the list view model into a plain callback: invoking it with a reason type forwards it to
 * onCancellationReasonSelected.
 */
package app.ui.cancellationreason

import app.cancellation.DomainCancellationReasonType

internal class CancellationReasonSelectedFunction(private val viewModel: CancellationReasonListViewModel) :
    Function1<DomainCancellationReasonType, Unit> {
    override fun invoke(reason: DomainCancellationReasonType) {
        viewModel.onCancellationReasonSelected(reason)
    }

}
