package app.payment

/**
 * Outcomes of a card operation; Empty carries no data, Error may carry a null list.
 */
sealed class PaymentResult {
    data class Error(val errors: List<PaymentError>? = null) : PaymentResult()
    object Empty : PaymentResult()
}
