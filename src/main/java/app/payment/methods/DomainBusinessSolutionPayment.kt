/*
 * Business payment method; caller supplies the id, while name and account are optional.
 */
package app.payment.methods

data class DomainBusinessSolutionPayment(
    override val id: String,
    override val canUseForBooking: Boolean = true,
    val displayName: String? = null,
    val businessAccountId: String? = null,
) : PaymentMethod2
