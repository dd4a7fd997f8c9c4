/*
 * Contract for saving a payment card, returning the saved card or an error Result.
 */
package app.payment3

import app.result.Result
import com.belronex.core.domain.model.payment.DomainCard

interface CreditCardSaver {
    suspend fun saveCreditCard(card: DomainCard): Result<DomainCard>
}
