package app.payment.methods

/**
 * Not sealed: DomainCard implements it from another package, so a when over its subtypes needs an
 * else branch.
 */
interface PaymentMethod2 {
    val id: String
    val canUseForBooking: Boolean
}
