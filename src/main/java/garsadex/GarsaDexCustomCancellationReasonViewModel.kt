/*
 * Adds analytics to the custom cancellation-reason screen and forwards its callbacks, resource
 * provider and note submitter to the base view model. Opening the screen and submitting a reason
 * each record one event through the CancellationFlow tracker.
 */
package garsadex

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.CancellationOptionSubmittedEvent
import app.analytics.CustomCancellationOptionViewedEvent
import app.bindings.OnBackFromCancellationReasonsRef2
import app.cancellation.DomainCancellationReason
import app.delivery2.DeliveryNoteSubmitterImpl
import app.resources.ResourceProvider
import analytics.AnalyticsTracker
import analytics.CancellationFlow
import app.ui.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GarsaDexCustomCancellationReasonViewModel(
    application: Application,
    onBack: OnBackFromCancellationReasonsRef2,
    resourceProvider: ResourceProvider,
    analyticsTracker: AnalyticsTracker,
    deliveryNoteSubmitter: DeliveryNoteSubmitterImpl,
) : CustomCancellationReasonViewModel(
    application,
    resourceProvider,
    onBack,
    deliveryNoteSubmitter,
) {

    private val cancellationFlow: CancellationFlow = analyticsTracker

    override fun refresh() {
        // Launched in viewModelScope on IO, so refresh does not wait for tracking, and tracking is
        // cancelled with the view model.
        viewModelScope.launch(Dispatchers.IO) {
            cancellationFlow.trackEventSuspend(CustomCancellationOptionViewedEvent)
        }
    }

    override suspend fun submitReason(reason: DomainCancellationReason) {
        // Records the same submitted event type as the list screen and awaits it in the caller's
        // coroutine.
        cancellationFlow.trackEventSuspend(CancellationOptionSubmittedEvent(reason))
    }
}
