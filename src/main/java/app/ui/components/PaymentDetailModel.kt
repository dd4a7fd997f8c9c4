/*
 * Holds one named value row with two flags that default to false.
 */
package app.ui.components

data class PaymentDetailModel(
    val name: String,
    val value: String,
    val bold: Boolean = false,
    val howFeesWorkVisible: Boolean = false
)
