/*
 * Saves a chosen offer only onto a booking that has not been placed yet. It fetches the current
 * booking; for a not-placed booking it sets the offer on it and hands it to the confirmation
 * service, whose UiState is returned as is. A placed booking or any other status is logged and
 * turned into a UiError, and the two cases keep separate messages.
 */
package app.zenvavel

import app.booking.domain.DomainOffer
import app.result.UiState
import app.currentbooking.CurrentBookingSource
import app.currentbooking.DefaultCurrentBookingSource
import bookingstatus.BookingStatus2 as BookingStatus
import logging.AppLog
import util.ColorUtils
import il.BookingConfirmationService
import il.DefaultBookingConfirmationService
import app.error.AppError

class NotPlacedZenvaVelSaver(
    bookingRepository: DefaultCurrentBookingSource,
    offerStore: DefaultBookingConfirmationService
) :
    ZenvaVelSaver {
    private val bookingRepository: CurrentBookingSource = bookingRepository
    private val offerStore: BookingConfirmationService = offerStore

    override suspend fun saveOffer(offer: DomainOffer): UiState {
        return when (val booking = bookingRepository.fetchCurrentBooking()) {
            is BookingStatus.NotPlacedBooking -> {
                offerStore.confirm(
                    booking.domainBooking.apply {
                        this.offer = offer
                    }
                )
            }

            is BookingStatus.PlacedBooking -> {
                AppLog.error(ColorUtils.tag(this), "Unable to save offer for placed booking")
                UiState.UiError(AppError("Unable to save offer for placed booking"))
            }

            else -> {
                AppLog.error(ColorUtils.tag(this), "Unable to fetch current booking offer")
                UiState.UiError(AppError("Unable to fetch current booking offer"))
            }
        }
    }
}
