/*
 * Free-text cancellation reason screen for a driver-on-the-way booking, adding analytics on top of
 * the shared custom reason view model. refresh sends a custom option viewed event, and
 * submitReason sends a reason submitted event. Each picks the pickup or destination variant from
 * the status read by fetchCurrentBookingStatus, and any other status sends nothing. The submitted
 * events are the same classes the reason list view model sends.
 */
package app.presentation.cancellation

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.bindings.EndBookingHandler
import app.booking.domain.BookingStatus2
import bookingstatus.BookingStatus2 as CurrentBookingState
import app.cancellation.DomainCancellationReason
import app.currentbooking.CurrentBookingSource
import app.currentbooking.CurrentBookingSourceImpl
import app.delivery2.DeliveryNoteSubmitterImpl
import app.resources.ResourceProvider
import app.tracking.CancellationFlow
import app.tracking.CancellationFlowImpl
import app.ui.cancellationreason.CustomCancellationReasonViewModel
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ride.events.DriverOnTheWayToDestinationCustomCancellationOptionViewedEvent
import ride.events.DriverOnTheWayToDestinationCancellationReasonSubmittedEvent
import ride.events.DriverOnTheWayToPickupCustomCancellationOptionViewedEvent
import ride.events.DriverOnTheWayToPickupCancellationReasonSubmittedEvent

class DriverDetailsCustomCancellationReasonViewModel(
    application: Application,
    endBookingHandler: EndBookingHandler,
    resourceProvider: ResourceProvider,
    bookingRepository: CurrentBookingSourceImpl,
    tracker: CancellationFlowImpl,
    deliveryNoteSubmitterImpl: DeliveryNoteSubmitterImpl
) : CustomCancellationReasonViewModel(
        application,
        resourceProvider,
        endBookingHandler,
        deliveryNoteSubmitterImpl
    ) {

    /**
     * Injected as concrete implementations but used only through these interfaces.
     */
    private val bookingRepository: CurrentBookingSource = bookingRepository

    private val tracker: CancellationFlow = tracker

    override fun refresh() {
        // refresh returns immediately, because the status lookup and event run on the IO
        // dispatcher within viewModelScope and are cancelled along with it.
        viewModelScope.launch(Dispatchers.IO) {
            // the status is fetched again for the second check
            when {
                // The two checks call the source separately, so DROPPING_OFF costs two lookups,
                // and the second result alone picks the destination event.
                fetchCurrentBookingStatus() == BookingStatus2.PICKING_UP -> {
                    trackEventSuspend(
                        tracker,
                        DriverOnTheWayToPickupCustomCancellationOptionViewedEvent
                    )
                }

                fetchCurrentBookingStatus() == BookingStatus2.DROPPING_OFF -> {
                    trackEventSuspend(
                        tracker,
                        DriverOnTheWayToDestinationCustomCancellationOptionViewedEvent
                    )
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Suspends in the caller's coroutine instead of launching, so the event is sent or skipped
     * before this returns.
     */
    override suspend fun submitReason(domainCancellationReason: DomainCancellationReason) {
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
     * Maps the current booking to a status. Only a placed booking has one, while no booking or a
     * not-placed booking gives null. The when has no else, so a new booking state type must be
     * handled here.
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
