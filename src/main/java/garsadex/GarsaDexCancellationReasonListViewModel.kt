/*
 * Adds cancellation analytics to the shared cancellation-reason list screen and passes its
 * navigation callbacks, reason source and note submitter to the base view model. Viewing the list
 * and picking a reason each record one event through the same CancellationFlow tracker.
 */
package garsadex

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.CancellationOptionSubmittedEvent
import app.analytics.CancellationOptionViewedEvent
import app.bindings.GoToGarsaDexCustomCancellationReasonRef
import app.bindings.OnBackFromCancellationReasonsRef
import app.cancellation.DomainCancellationReason
import app.delivery2.DeliveryNoteSubmitterImpl
import analytics.AnalyticsTracker
import analytics.CancellationFlow
import app.ui.cancellationreason.CancellationReasonListViewModel
import cancellation.CancelReasonsSourceImpl
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GarsaDexCancellationReasonListViewModel(
    application: Application,
    onBack: OnBackFromCancellationReasonsRef,
    goToCustomReason: GoToGarsaDexCustomCancellationReasonRef,
    cancelReasonsSourceImpl: CancelReasonsSourceImpl,
    analyticsTracker: AnalyticsTracker,
    deliveryNoteSubmitter: DeliveryNoteSubmitterImpl,
) : CancellationReasonListViewModel(
    application,
    cancelReasonsSourceImpl,
    deliveryNoteSubmitter,
    goToCustomReason,
    onBack,
) {

    /**
     * The AnalyticsTracker must be a CancellationFlow for this assignment to compile, and only
     * that interface is used here.
     */
    private val cancellationFlow: CancellationFlow = analyticsTracker

    override fun refresh() {
        // Runs on the IO dispatcher in viewModelScope, so refresh returns at once and tracking
        // stops if the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            cancellationFlow.trackEventSuspend(CancellationOptionViewedEvent)
        }
    }

    override suspend fun selectReason(reason: DomainCancellationReason) {
        // Suspends the caller until the submitted-reason event is tracked.
        cancellationFlow.trackEventSuspend(CancellationOptionSubmittedEvent(reason))
    }
}
