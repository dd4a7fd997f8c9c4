package app.ride.tipselection

import app.payment.methods.DomainCash
import app.ui2.getCardIconRes
import java.time.ZonedDateTime

private suspend fun DalleLorTripViewModel.updateScreen(isLoading: Boolean) {
    val booking = booking
    val pricing = booking?.pricing
    val paymentMethod = booking?.paymentMethod
    // Label falls back to an empty string when the booking, its payment method or the looked-up
    // label is null.
    val paymentMethodText = if (booking != null && paymentMethod != null) {
        dataSource.getPaymentMethodLabel(paymentMethod, false) ?: ""
    } else {
        ""
    }


    val newUiState = uiState.value.copy(
        isLoading = isLoading,
        driverName = booking?.driver?.name ?: "",
        driverImageUrl = booking?.driver?.imageUrl,
        paymentDetailList = JourneyScope.getPaymentDetails(
            pricing,
            this,
            amountFormatter,
            currencyCode,
            false
        ),
        tipsList = tipOptions,
        cardIcon = booking?.paymentMethod.getCardIconRes(),
        paymentMethodLabel = paymentMethodText,
        bankStatementText = booking?.paymentMetadata?.bankStatementDescriptor,
        tipAmountText = amountFormatter.formatPrice(tipAmount, currencyCode),
        tipType = booking?.tip?.amount?.type,
        isTipAllowed = paymentMethod != null &&
                !AnalyticsClientRegistry.isPreAuthorized(paymentMethod) &&
                pricing?.totalPrice != null &&
                paymentMethod !is DomainCash && booking?.tip?.amount?.amountAsType == 0.0 && tipPosted,
        dispatchId = booking?.dispatchId ?: "",
        date = booking?.pickupDate?.let { currencyFormatter.formatDate(it) }
            ?: currencyFormatter.formatDate(ZonedDateTime.now()),
        howFeesWorkExplanation = if (pricing == null) emptyList() else tipFormatter.formatTipOptions(
            pricing
        )
    )
    // Emits a copy of the current state, so fields not set here keep their previous values.
    uiState.emit(newUiState)

}
