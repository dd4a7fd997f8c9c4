/*
 * Attaches the shared cancellation-reason list to the driver-search step. Every dependency except
 * the tracker goes to the base unchanged, and the tracker is kept here. The two overrides do
 * nothing but analytics: one records that the options were viewed, the other records the submitted
 * event with the picked reason.
 */
package assigningdriver

import android.app.Application

import analytics.AnalyticsTracker
import analytics.CancellationFlow
import androidx.lifecycle.viewModelScope
import app.bindings.EndBookingRef
import app.bindings.GoToAssigningDriverCustomCancellationReasonRef
import app.cancellation.DomainCancellationReason
import app.delivery2.DeliveryNoteSubmitterImpl
import app.ui.cancellationreason.CancellationReasonListViewModel
import cancellation.CancelReasonsSourceImpl
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ride.events.AssigningDriverCancellationReasonSubmittedEvent
import ride.events.SearchDriverCancellationOptionViewedEvent

/**
 * Reason list shown after a ride is cancelled while a driver is being searched for: tracks the
 * options being viewed and the chosen reason on the search_driver screen; the base sends the reason.
 */
class AssigningDriverCancellationReasonListViewModel(
  application: Application,
  endBooking: EndBookingRef,
  goToCustomCancellationReason: GoToAssigningDriverCustomCancellationReasonRef,
  cancelReasonsSource: CancelReasonsSourceImpl,
  analyticsService: AnalyticsTracker,
  deliveryNoteSubmitter: DeliveryNoteSubmitterImpl
) : CancellationReasonListViewModel(
  application = application,
  cancelReasonsSource = cancelReasonsSource,
  deliveryNoteSubmitter = deliveryNoteSubmitter,
  goToCustomReason = goToCustomCancellationReason,
  endCallFromScreen = endBooking
) {

  /**
   * Held as its CancellationFlow type, so the AnalyticsTracker passed in is accepted only because
   * it is assignable to that type.
   */
  private val analyticsService: CancellationFlow = analyticsService

  override fun refresh() {
    // Fire-and-forget on viewModelScope with Dispatchers.IO: refresh returns at once, tracking
    // runs off the main thread and is cancelled when the view model is cleared.
    viewModelScope.launch(Dispatchers.IO) {
      analyticsService.trackEventSuspend(SearchDriverCancellationOptionViewedEvent)
    }
  }

  /**
   * Tracks in the caller's coroutine, so the caller resumes only after the submitted event has
   * been recorded.
   */
  override suspend fun selectReason(reason: DomainCancellationReason) {
    analyticsService.trackEventSuspend(AssigningDriverCancellationReasonSubmittedEvent(reason))
  }
}
