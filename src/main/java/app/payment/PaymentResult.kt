package app.payment

/**
 * Outcomes of a card operation; Empty carries no data, Failure may carry a null list.
 */
sealed class PaymentResult {
    data class Failure(val errors: List<CardValidationError>? = null) : PaymentResult()
    object Empty : PaymentResult()
}
