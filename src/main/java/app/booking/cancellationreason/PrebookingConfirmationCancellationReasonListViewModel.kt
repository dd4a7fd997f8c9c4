/*
 * Cancellation reason list model for the pre-booking confirmation flow. It hands the reason
 * source, the note submitter and the two references to the shared list base class, and turns
 * refresh and reason selection into events passed to trackEventSuspend with the cancellation flow.
 */
package app.booking.cancellationreason

import analytics.CancellationFlow
import analytics.CancellationFlowImpl
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.bindings.BookingConfirmationDismissReference
import app.bindings.CustomCancellationReasonReference
import app.cancellation.DomainCancellationReason
import app.delivery2.DeliveryNoteSubmitterImpl
import cancellation.CancelReasonsSourceImpl
import app.ui.cancellationreason.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import events.CancellationReasonListRefreshEvent
import events.CancellationReasonSelectedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrebookingConfirmationCancellationReasonListViewModel(
        application: Application,
        dismissReference: BookingConfirmationDismissReference,
        reasonReference: CustomCancellationReasonReference,
        cancelReasonsSource: CancelReasonsSourceImpl,
        dispatcher: CancellationFlowImpl,
        deliveryNoteSubmitter: DeliveryNoteSubmitterImpl
) : CancellationReasonListViewModel(
        application, cancelReasonsSource, deliveryNoteSubmitter, reasonReference, dismissReference
) {
    /**
     * Held through the interface type; only the event calls below use it.
     */
    private val dispatcher: CancellationFlow = dispatcher

    override fun refresh() {
        // Runs on the IO dispatcher in viewModelScope, so refresh returns at once and the pending
        // work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            trackEventSuspend(dispatcher, CancellationReasonListRefreshEvent)
        }
    }

    override suspend fun selectReason(reason: DomainCancellationReason) {
        trackEventSuspend(dispatcher, CancellationReasonSelectedEvent(reason))
    }
}
