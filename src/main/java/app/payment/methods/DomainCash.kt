/*
 * Cash method; id defaults to a constant, bookable by default.
 */
package app.payment.methods

data class DomainCash(
    override val id: String = "cash",
    override val canUseForBooking: Boolean = true,
) : PaymentMethod2
