/*
 * Mirrors the not-placed saver for bookings already placed. It fetches the current booking and,
 * only when it is placed, sets the offer on its domainBooking in place and returns the
 * confirmation service's UiState. Every other status, not-placed bookings included, gives a
 * UiError without logging.
 */
package app.zenvavel

import app.booking.domain.DomainOffer
import app.result.UiState
import app.currentbooking.CurrentBookingSource
import app.currentbooking.DefaultCurrentBookingSource
import bookingstatus.BookingStatus2 as BookingStatus
import il.BookingConfirmationService
import il.DefaultBookingConfirmationService
import app.error.AppError

internal class PlacedZenvaVelSaver(
    bookingRepository: DefaultCurrentBookingSource,
    offerStore: DefaultBookingConfirmationService
) :
    ZenvaVelSaver {
    private val bookingRepository: CurrentBookingSource = bookingRepository
    private val offerStore: BookingConfirmationService = offerStore

    override suspend fun saveOffer(offer: DomainOffer): UiState {
        return when (val booking = bookingRepository.fetchCurrentBooking()) {
            is BookingStatus.PlacedBooking -> {
                offerStore.confirm(
                    booking.domainBooking.apply {
                        this.offer = offer
                    }
                )
            }

            else -> {
                UiState.UiError(AppError("Unable to fetch current booking offer"))
            }
        }
    }
}
