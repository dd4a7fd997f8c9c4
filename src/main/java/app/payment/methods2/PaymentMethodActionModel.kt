/*
 * A list row with a label, an optional icon and an optional click callback.
 */
package app.payment.methods2

data class PaymentMethodActionModel(
    val text: String,
    val icon: Int?,
    val onClick: (() -> Unit)?,
) : PaymentMethodListItem
