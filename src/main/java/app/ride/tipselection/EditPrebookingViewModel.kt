/*
 * Builds the tip screen's next UI state from the current booking, tip options and tip amount, then
 * emits it. Each field falls back when the booking or one of its parts is missing, to empty text,
 * null, an empty fee list or today's date.
 */
package app.ride.tipselection

import app.payment.methods.DomainCash
import app.ui2.getCardIconRes
import app.util.AnalyticsClientRegistry
import fees.GetFeesAndSurchargesUseCaseImpl
import java.time.ZonedDateTime

internal suspend fun DalleLorTripViewModel.updateScreen(isLoading: Boolean) {
    val booking = booking
    val pricing = booking?.pricing
    val paymentMethod = booking?.paymentMethod
    // A missing booking, a missing payment method and a null from the formatter all leave the card
    // name empty.
    val paymentMethodText = if (booking != null && paymentMethod != null) {
        dataSource.formatPaymentMethod(paymentMethod, false) ?: ""
    } else {
        ""
    }


    // Copies the current state, so fields not set here, such as tipState, keep their values.
    // Tipping is allowed only with a non-cash, non-pre-authorized payment method, a known total
    // price, a booking tip of exactly zero and tipPosted set.
    val newUiState = uiState.value.copy(
        isLoading = isLoading,
        driverName = booking?.driver?.name ?: "",
        driverImageUrl = booking?.driver?.profilePic,
        paymentDetailList = pricing?.let {
            GetFeesAndSurchargesUseCaseImpl(getApplication(), amountFormatter, configurationRepository).fetch(it)
        },
        tipsList = tipOptions,
        cardIcon = booking?.paymentMethod?.let { getCardIconRes(it) },
        cardName = paymentMethodText,
        bankStatementText = booking?.paymentMetadata?.bankStatementDescriptor,
        currentTipAmount = amountFormatter.formatPrice(tipAmount, currencyCode),
        tipType = booking?.tip?.amount?.type,
        isTipAllowed = paymentMethod != null &&
                !AnalyticsClientRegistry.isPreAuthorized(paymentMethod) &&
                pricing?.totalPrice != null &&
                paymentMethod !is DomainCash && booking?.tip?.amount?.amountAsType == 0.0 && tipPosted,
        dispatchId = booking?.dispatchId ?: "",
        date = booking?.pickupDate?.let { currencyFormatter.formatDate(it) }
            ?: currencyFormatter.formatDate(ZonedDateTime.now()),
        howFeesWorkExplanation = if (pricing == null) emptyList() else tipFormatter.buildFeeMessages(
            pricing
        )
    )
    uiState.emit(newUiState)

}
