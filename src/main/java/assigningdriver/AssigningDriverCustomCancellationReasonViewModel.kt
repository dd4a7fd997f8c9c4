package assigningdriver

import android.app.Application

import analytics.AnalyticsTracker
import analytics.CancellationFlow
import androidx.lifecycle.viewModelScope
import app.bindings.EndBookingRef
import app.cancellation.DomainCancellationReason
import app.delivery2.DeliveryNoteSubmitterImpl
import app.ui.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.ResourceProvider
import ride.events.AssigningDriverCancellationReasonSubmittedEvent
import ride.events.SearchDriverCustomCancellationOptionViewedEvent

/**
 * Free-text reason after a ride is cancelled while a driver is being searched for: tracks the view
 * and the submission on the search_driver screen; the base sends the reason and ends the booking.
 */
class AssigningDriverCustomCancellationReasonViewModel(
  application: Application,
  endBooking: EndBookingRef,
  resourceProvider: ResourceProvider,
  analyticsService: AnalyticsTracker,
  deliveryNoteSubmitter: DeliveryNoteSubmitterImpl
) : CustomCancellationReasonViewModel(
  application = application,
  resourceProvider = resourceProvider,
  endCallFromScreen = endBooking,
  deliveryNoteSubmitter = deliveryNoteSubmitter
) {

  private val analyticsService: CancellationFlow = analyticsService

  override fun refresh() {
    viewModelScope.launch(Dispatchers.IO) {
      analyticsService.trackEventSuspend(SearchDriverCustomCancellationOptionViewedEvent)
    }
  }

  override suspend fun submitReason(reason: DomainCancellationReason) {
    analyticsService.trackEventSuspend(AssigningDriverCancellationReasonSubmittedEvent(reason))
  }
}
