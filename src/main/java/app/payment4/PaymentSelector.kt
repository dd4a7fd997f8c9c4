package app.payment4

import app.result.UiState

/** Contract for selecting and persisting the active payment method selection. */
interface PaymentSelector {
    /** Marks the payment method identified by [paymentMethodId] as selected and returns the resulting UI state. */
    fun selectPaymentMethod(paymentMethodId: String): UiState.UiIdle
}
