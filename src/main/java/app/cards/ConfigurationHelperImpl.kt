package app.cards

import app.payment2.PaymentMethodRepository
import app.result.UiState
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Deletes saved cards through the payment method repository, which removes them at the backend.
 */
class ConfigurationHelperImpl(
    private val paymentMethodRepository: PaymentMethodRepository,
) : ConfigurationHelper {
    override suspend fun deleteCard(card: DomainCard): UiState = paymentMethodRepository.deleteCreditCard(card)
}
