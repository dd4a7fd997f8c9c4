package app.payment.methods

/**
 * Sealed, so a when over its subtypes can be exhaustive without an else branch.
 */
sealed interface PaymentMethod2 {
    val id: String
    val canUseForBooking: Boolean
}
