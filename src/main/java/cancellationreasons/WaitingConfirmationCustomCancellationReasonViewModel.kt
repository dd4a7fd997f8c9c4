/*
 * Custom cancellation-reason screen for the waiting-for-confirmation flow. It hands its
 * dependencies to CustomCancellationReasonViewModel and adds analytics on top. refresh reports
 * that the custom option was viewed, and submitReason reports the entered reason using the same
 * submitted event as the list screen.
 */
package cancellationreasons

import android.app.Application

import analytics.AnalyticsTracker
import analytics.CancellationFlow
import androidx.lifecycle.viewModelScope
import app.bindings.EndCallFromRideRef
import app.ui.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import app.delivery2.DeliveryNoteSubmitterImpl
import app.cancellation.DomainCancellationReason
import ride.events.LongWaitingCancellationReasonSubmittedEvent
import ride.events.LongWaitingCustomCancellationOptionViewedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.ResourceProvider

class WaitingConfirmationCustomCancellationReasonViewModel(
  application: Application,
  endCallFromRide: EndCallFromRideRef,
  resourceProvider: ResourceProvider,
  analyticsService: AnalyticsTracker,
  submitDeliveryRideNote: DeliveryNoteSubmitterImpl
) : CustomCancellationReasonViewModel(
  application = application,
  resourceProvider = resourceProvider,
  endCallFromScreen = endCallFromRide,
  deliveryNoteSubmitter = submitDeliveryRideNote
) {

  /**
   * Holds the constructor's AnalyticsTracker typed as CancellationFlow, the type used by both
   * tracking calls.
   */
  private val analyticsService: CancellationFlow = analyticsService

  override fun refresh() {
    // Runs off the main thread in viewModelScope, so refresh does not block, and the work is
    // cancelled when the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.IO) {
      analyticsService.trackEventSuspend(LongWaitingCustomCancellationOptionViewedEvent)
    }
  }

  /**
   * Suspends in the caller's coroutine while the submitted event with this reason is tracked.
   */
  override suspend fun submitReason(cancellationReason: DomainCancellationReason) {
    analyticsService.trackEventSuspend(LongWaitingCancellationReasonSubmittedEvent(cancellationReason))
  }
}
