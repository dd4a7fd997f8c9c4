/*
 * Sends the chosen tip for the current booking as a payment and moves the UI state according to
 * the outcome. The amount comes from the selected offered tip, or else from the typed amount. A
 * success that carries data shows the thank-you state, while an error is handled and the capturing
 * flag is cleared.
 */
package app.ride.tipselection

import amount.AmountModel
import app.result.Result
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun DalleLorTripViewModel.sendTip() {
    delay(500L)

    // Without a booking, its id or a payment method, the call returns silently and no state
    // changes.
    val booking = this.booking ?: return
    val bookingId = booking.bookingId ?: return
    val paymentMethod = booking.paymentMethod ?: return

    // tipChoice yields PREDEFINED only when an offered tip is selected, so a selected option wins
    // over any typed amount.
    val tipAmount = when (tipChoice) {
        TipType.CUSTOM -> tipAmount
        TipType.PREDEFINED -> selectedTip?.amount
        TipType.NONE -> tipAmount
    }
    val amountModel = AmountModel(
        DomainMonetaryAmount(
            type = tipType,
            amountAsType = tipAmount
        )
    )
    val paymentRequest = PaymentRequest(
        bookingId = bookingId,
        amount = amountModel,
        paymentMethod = paymentMethod
    )

    val result = paymentRepository.processPayment(paymentRequest)

    when (result) {
        is Result.ResultSuccess -> {

            if (result.data != null) {
                withContext(Dispatchers.Main) {
                    uiState.update {
                        it.copy(
                            tipState = TipState.THANK_YOU
                        )
                    }
                }
            } else {
                // A success that carries no data sets the capturing flag instead of moving to the
                // thank-you state.
                withContext(Dispatchers.Main) {
                    uiState.update { it.copy(isLoadingCapturingTip = true) }
                }
            }
        }
        is Result.ResultError -> {
            handlePaymentError(result.error)
            withContext(Dispatchers.Main) {
                uiState.update { it.copy(isLoadingCapturingTip = false) }
            }
        }
    }

}

/** How the tip was chosen: an offered option when one is selected, else the amount typed in. */
private val DalleLorTripViewModel.tipChoice: TipType
    get() = if (selectedTip != null) TipType.PREDEFINED else TipType.CUSTOM
