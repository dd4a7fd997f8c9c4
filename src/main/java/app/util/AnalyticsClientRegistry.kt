package app.util

import app.payment.methods.DomainBusinessSolutionPayment
import app.payment.methods.PaymentMethod
import com.belronex.core.domain.model.payment.DomainCard

/**
 * The payment method checks the payment screens call on this name.
 */
object AnalyticsClientRegistry {
    fun isBusinessMethod(method: PaymentMethod): Boolean = method is DomainBusinessSolutionPayment

    /**
     * A business account ride is paid on the company's standing authorisation (billed to the company), so the app
     * charges the passenger nothing for it, tips included.
     */
    fun isPreAuthorized(method: PaymentMethod): Boolean = method is DomainBusinessSolutionPayment

    fun isCardMethod(method: PaymentMethod): Boolean = method is DomainCard

    /** A saved card (one the backend gave an id) can be deleted. */
    fun isDeletable(card: DomainCard): Boolean = card.id.isNotBlank()
}
