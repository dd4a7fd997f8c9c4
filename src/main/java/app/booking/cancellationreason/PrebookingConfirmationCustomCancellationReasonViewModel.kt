/*
 * Custom cancellation reason model for the pre-booking confirmation flow. It passes resources, the
 * dismiss action and the note submitter to its base class, and reports refresh and submission as
 * events through the cancellation flow.
 */
package app.booking.cancellationreason

import analytics.CancellationFlow
import analytics.CancellationFlowImpl
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.bindings.BookingConfirmationDismissAction
import app.cancellation.DomainCancellationReason
import app.delivery2.DeliveryNoteSubmitterImpl
import app.ui.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import events.CancellationReasonSelectedEvent
import events.CustomCancellationReasonRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.ResourceProvider

class PrebookingConfirmationCustomCancellationReasonViewModel(
        application: Application,
        dismissAction: BookingConfirmationDismissAction,
        resourceProvider: ResourceProvider,
        dispatcher: CancellationFlowImpl,
        deliveryNoteSubmitter: DeliveryNoteSubmitterImpl
) : CustomCancellationReasonViewModel(
        application, resourceProvider, dismissAction, deliveryNoteSubmitter
) {
    private val dispatcher: CancellationFlow = dispatcher

    override fun refresh() {
        // Fire-and-forget on IO within viewModelScope; the caller does not wait for the event.
        viewModelScope.launch(Dispatchers.IO) {
            trackEventSuspend(dispatcher, CustomCancellationReasonRefreshEvent)
        }
    }

    /**
     * Unlike refresh, this suspends in the caller's coroutine, and it submits the reason as a
     * selected-reason event.
     */
    override suspend fun submitReason(reason: DomainCancellationReason) {
        trackEventSuspend(dispatcher, CancellationReasonSelectedEvent(reason))
    }
}
