/*
 * Cancellation-reason list screen for the waiting-for-confirmation flow. It hands its dependencies
 * to CancellationReasonListViewModel under that class's parameter names and adds only analytics.
 * refresh reports that the options were viewed, and selectReason reports the reason that was
 * chosen. Both calls go through the same tracker.
 */
package cancellationreasons

import android.app.Application

import analytics.AnalyticsTracker
import analytics.CancellationFlow
import androidx.lifecycle.viewModelScope
import app.bindings.EndCallFromAddressRef
import app.bindings.GoToWaitingConfirmationCustomCancellationReasonRef
import cancellation.CancelReasonsSourceImpl
import app.ui.cancellationreason.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import app.delivery2.DeliveryNoteSubmitterImpl
import app.cancellation.DomainCancellationReason
import ride.events.LongWaitingCancellationOptionViewedEvent
import ride.events.LongWaitingCancellationReasonSubmittedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaitingConfirmationCancellationReasonListViewModel(
  application: Application,
  endCallFromAddress: EndCallFromAddressRef,
  goToCustomCancellationReason: GoToWaitingConfirmationCustomCancellationReasonRef,
  cancellationReasonRepository: CancelReasonsSourceImpl,
  analyticsService: AnalyticsTracker,
  submitDeliveryRideNote: DeliveryNoteSubmitterImpl
) : CancellationReasonListViewModel(
  application = application,
  cancelReasonsSource = cancellationReasonRepository,
  deliveryNoteSubmitter = submitDeliveryRideNote,
  goToCustomReason = goToCustomCancellationReason,
  endCallFromScreen = endCallFromAddress
) {

  /**
   * Keeps the constructor's AnalyticsTracker typed as CancellationFlow, the type that both
   * tracking calls below are made on.
   */
  private val analyticsService: CancellationFlow = analyticsService

  override fun refresh() {
    // Launched on the IO dispatcher in viewModelScope, so refresh returns at once and the event is
    // dropped if the ViewModel is cleared first.
    viewModelScope.launch(Dispatchers.IO) {
      analyticsService.trackEventSuspend(LongWaitingCancellationOptionViewedEvent)
    }
  }

  /**
   * Runs in the caller's coroutine and attaches the chosen reason to the submitted event.
   */
  override suspend fun selectReason(cancellationReason: DomainCancellationReason) {
    analyticsService.trackEventSuspend(LongWaitingCancellationReasonSubmittedEvent(cancellationReason = cancellationReason))
  }
}
