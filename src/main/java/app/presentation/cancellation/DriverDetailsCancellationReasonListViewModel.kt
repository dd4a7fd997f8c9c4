/*
 * Cancellation reason list screen for a booking whose driver is on the way, adding analytics on
 * top of the shared list view model. Both refresh and selectReason read the current booking
 * through fetchCurrentBookingStatus. They send a pickup event to the tracker when the status is
 * PICKING_UP and a destination event when it is DROPPING_OFF. Any other status, or no placed
 * booking, sends nothing. The remaining constructor arguments are only forwarded to the base
 * class.
 */
package app.presentation.cancellation

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.bindings.CustomCancellationReasonAction
import app.bindings.EndBookingAction
import app.booking.domain.BookingStatus2
import bookingstatus.BookingStatus2 as CurrentBookingState
import app.cancellation.DomainCancellationReason
import app.currentbooking.CurrentBookingSource
import app.currentbooking.CurrentBookingSourceImpl
import app.delivery2.DeliveryNoteSubmitterImpl
import app.tracking.CancellationFlow
import app.tracking.CancellationFlowImpl
import app.ui.cancellationreason.CancellationReasonListViewModel
import cancellation.CancelReasonsSourceImpl
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ride.events.DriverOnTheWayToDestinationCancellationOptionViewedEvent
import ride.events.DriverOnTheWayToDestinationCancellationReasonSubmittedEvent
import ride.events.DriverOnTheWayToPickupCancellationOptionViewedEvent
import ride.events.DriverOnTheWayToPickupCancellationReasonSubmittedEvent

class DriverDetailsCancellationReasonListViewModel(
    application: Application,
    getDestinationOfBookingUseCase: EndBookingAction,
    cancelReasonsSource: CancelReasonsSourceImpl,
    customCancellationFeatureConfig: CustomCancellationReasonAction,
    bookingRepository: CurrentBookingSourceImpl,
    tracker: CancellationFlowImpl,
    deliveryNoteSubmitterImpl: DeliveryNoteSubmitterImpl
) : CancellationReasonListViewModel(
        application = application,
        cancelReasonsSource = cancelReasonsSource,
        deliveryNoteSubmitter = deliveryNoteSubmitterImpl,
        goToCustomReason = customCancellationFeatureConfig,
        endCallFromScreen = getDestinationOfBookingUseCase
    ) {

    /**
     * Concrete implementations are injected but kept only through their interfaces, so this class
     * relies on nothing beyond CurrentBookingSource and CancellationFlow.
     */
    private val bookingRepository: CurrentBookingSource = bookingRepository

    private val tracker: CancellationFlow = tracker

    /**
     * Returns at once, because the lookup and tracking run later on the IO dispatcher inside
     * viewModelScope and stop if the view model is cleared.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // the status is fetched again for the second check
            when {
                // Each condition calls the source on its own. With DROPPING_OFF, the first call
                // fails this test, and a second call decides the next branch.
                fetchCurrentBookingStatus() == BookingStatus2.PICKING_UP -> {
                    trackEventSuspend(
                        tracker,
                        DriverOnTheWayToPickupCancellationOptionViewedEvent
                    )
                }

                fetchCurrentBookingStatus() == BookingStatus2.DROPPING_OFF -> {
                    trackEventSuspend(
                        tracker,
                        DriverOnTheWayToDestinationCancellationOptionViewedEvent
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Runs in the caller's coroutine, unlike refresh, so the caller waits until the event is
     * tracked or skipped.
     */
    override suspend fun selectReason(domainCancellationReason: DomainCancellationReason) {
        // the status is fetched again for the second check
        when {
            fetchCurrentBookingStatus() == BookingStatus2.PICKING_UP -> {
                trackEventSuspend(
                    tracker,
                    DriverOnTheWayToPickupCancellationReasonSubmittedEvent(domainCancellationReason)
                )
            }

            fetchCurrentBookingStatus() == BookingStatus2.DROPPING_OFF -> {
                trackEventSuspend(
                    tracker,
                    DriverOnTheWayToDestinationCancellationReasonSubmittedEvent(
                        domainCancellationReason
                    )
                )
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Only a placed booking yields a status. No booking and a not-placed booking both map to null,
     * which matches neither branch above. Because there is no else, adding another booking state
     * type stops this from compiling until it is handled.
     */
    private suspend fun fetchCurrentBookingStatus(): BookingStatus2? =
        when (val booking = bookingRepository.fetchCurrentBooking()) {
            is CurrentBookingState.NoBooking -> {
                null
            }

            is CurrentBookingState.NotPlacedBooking -> {
                null
            }

            is CurrentBookingState.PlacedBooking -> {
                booking.domainBooking.status
            }
        }
}
