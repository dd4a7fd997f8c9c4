/*
 * Optional payment extras, a pre-auth amount and statement descriptor, both nullable.
 */
package app.payment.methods

data class DomainPaymentMetadata(
    val preAuthAmount: Double? = null,
    val bankStatementDescriptor: String? = null,
)
