/*
 * Google Pay method; id defaults to a constant, bookable by default.
 */
package app.payment.methods

data class DomainGooglePay(
    override val id: String = "google_pay",
    override val canUseForBooking: Boolean = true,
) : PaymentMethod2
