/*
 * Sets a percentage tip on the booking currently held in memory. It follows the same path as the
 * currency tip: fetch the booking, require a placed booking with an id, check the limit, then send
 * a PERCENTAGE amount with the device language to the repository. Any status other than a placed
 * booking with an id, or a failed limit check, returns an error state instead of calling the
 * repository.
 */
package app.tip2

import app.booking5.BookingRepository
import app.booking5.BookingRepositoryImpl
import app.currentbooking.CurrentBookingSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.payment.AmountLimitValidator
import app.pricing.PriceEstimator
import app.result.UiState
import app.tip.TipType
import app.tipupdate.AmountModel
import app.tipupdate.BookingTipUpdate
import bookingstatus.BookingStatus2 as BookingStatus
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.util.Locale

class UpdateBookingPercentageTipUseCase(
    private val percentageTipValidator: AmountLimitValidator,
    bookingRepository: BookingRepositoryImpl,
    tipSettingsSource: FetchCurrentInMemoryBookingUseCaseImpl
) : PriceEstimator {

    private val bookingRepository: BookingRepository = bookingRepository
    private val tipSettingsSource: CurrentBookingSource = tipSettingsSource

    override suspend fun estimatePrice(tipAmount: Double): UiState {
        // Only the language code is sent, so fr_FR gives "fr".
        val language = Locale.getDefault().language

        return when (val bookingStatus = tipSettingsSource.fetchCurrentBooking()) {
            is BookingStatus.PlacedBooking -> {
                bookingStatus.domainBooking.bookingId?.let {
                    // The limit check sees the tip truncated to an Int, while the update keeps the
                    // Double. So 12.9 is checked as 12 but sent as 12.9, and -0.5 is checked as 0.
                    if (percentageTipValidator.isWithinPercentageLimit(tipAmount.toInt())) {
                        val domainAmount = DomainMonetaryAmount(type = TipType.PERCENTAGE, amountAsType = tipAmount)
                        val amount = AmountModel(domainAmount)
                        val update = BookingTipUpdate(bookingId = it, amount = amount)
                        bookingRepository.updateBookingTip(bookingTipUpdate = update, locale = language)
                    } else {
                        UiState.UiError(AppError("Failed to update booking percentage tip"))
                    }
                } ?: UiState.UiError(AppError("Missing booking id"))
            }

            is BookingStatus.NotPlacedBooking -> UiState.UiError(AppError("Unable to update booking tip yet"))
            // Having no booking gives the same error as a booking not yet placed, so the message
            // alone cannot tell the two apart.
            BookingStatus.NoBooking -> UiState.UiError(AppError("Unable to update booking tip yet"))
        }
    }

}
