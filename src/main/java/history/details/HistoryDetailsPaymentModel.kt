/*
 * Bundles a total price string, a payment method icon resource and optional display texts.
 */
package history.details

import androidx.annotation.DrawableRes

data class HistoryDetailsPaymentModel (
    val totalPrice: String,
    @DrawableRes val paymentMethodIconResId: Int,
    val paymentMethodDisplay: String?,
    val bankStatementDescriptor: String?,
)
