package config

import app.result.UiState
import com.belronex.core.domain.model.payment.DomainCard

/**
 * The saved cards as the payment screens manage them: deleting one gives UiIdle when the backend
 * removed it, UiError otherwise.
 */
interface ConfigurationHelper {
    suspend fun deleteCard(card: DomainCard): UiState
}
