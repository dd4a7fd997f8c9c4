/*
 * Apple Pay method; id defaults to a constant, bookable by default.
 */
package app.payment.methods

data class DomainApplePay(
    override val id: String = "apple_pay",
    override val canUseForBooking: Boolean = true,
) : PaymentMethod2
