/*
 * Declares card operations that each report a PaymentResult. Only processPayment suspends, and it
 * also takes a postal code descriptor.
 */
package app.payment

import app.booking.PostalCodeDescriptor
import com.belronex.core.domain.model.payment.DomainCard

interface PaymentCardGateway {
    fun validateCard(card: DomainCard): PaymentResult
    fun addCard(card: DomainCard): PaymentResult
    fun removeCard(card: DomainCard): PaymentResult
    suspend fun processPayment(card: DomainCard, postalCode: PostalCodeDescriptor): PaymentResult
    fun setDefaultCard(card: DomainCard): PaymentResult
}
