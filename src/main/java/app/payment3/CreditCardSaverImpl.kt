/*
 * Saves a card through the payment repository. A successful result is passed through unchanged,
 * and any repository error is replaced by a fixed-message error, so the repository's own error
 * detail is dropped.
 */
package app.payment3

import app.payment2.PaymentMethodRepository
import app.payment2.PaymentRepositoryImpl
import app.result.Result
import com.belronex.core.domain.model.payment.DomainCard
import app.error.AppError

class CreditCardSaverImpl(
    paymentRepositoryImpl: PaymentRepositoryImpl,
) : CreditCardSaver {

    val creditCardRepository: PaymentMethodRepository = paymentRepositoryImpl

    override suspend fun saveCreditCard(card: DomainCard): Result<DomainCard> {
        return when (val result = creditCardRepository.saveCreditCard(card)) {
            is Result.ResultSuccess -> result
            is Result.ResultError -> Result.ResultError(AppError("Failed to save credit card"))
        }
    }
}
