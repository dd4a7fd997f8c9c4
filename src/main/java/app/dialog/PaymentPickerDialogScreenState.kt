/*
 * Immutable picker state whose defaults are the loading state and an empty method list.
 */
package app.dialog

import app.payment.methods.PaymentMethod2

data class PaymentPickerDialogScreenState(
    val loadingState: LoadingState = LoadingState.Loading,
    val paymentMethods: List<PaymentMethod2> = emptyList(),
)
