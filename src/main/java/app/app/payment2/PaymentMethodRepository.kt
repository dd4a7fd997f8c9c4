package app.payment2

import android.content.Intent
import app.result.Result
import app.result.UiState
import com.belronex.core.domain.model.payment.DomainCard
import paymentmethods.DomainPaymentMethod

/**
 * The user's payment methods: listing them (wallets, cash and the backend's saved methods), saving
 * and deleting cards through the payment provider, and confirming payments and setups with it.
 */
interface PaymentMethodRepository {

    /** Reads the provider's answer to a payment confirmation that came back to an activity. */
    suspend fun onConfirmPaymentResult(requestCode: Int, data: Intent?): UiState

    /** Asks the backend to confirm the payment of booking [clientSecret] (a booking id), sending language [paymentMethodProviderId]. */
    suspend fun confirmPaymentAuthorization(clientSecret: String, paymentMethodProviderId: String): UiState

    /** Creates the card with the provider and attaches it to the user; the saved card comes back. */
    suspend fun saveCreditCard(domainCard: DomainCard): Result<DomainCard>

    /** Local methods (cash when enabled, Google Pay when ready) followed by the backend's. */
    suspend fun getPaymentMethods(): Result<List<DomainPaymentMethod>>

    suspend fun deleteCreditCard(methodEntity: DomainCard): UiState

    /** The provider a card or Google Pay goes through; an error for other methods. */
    suspend fun getPaymentProviderName(paymentMethod: DomainPaymentMethod): Result<String>

    /** Starts the provider's confirmation of a payment intent with a payment method on the current activity. */
    fun confirmPayment(paymentIntentClientSecret: String, paymentMethodProviderId: String): UiState

    /** Reads the provider's answer to a card setup and confirms the method with the backend. */
    suspend fun onConfirmSetupResult(paymentMethodId: String?, requestCode: Int, data: Intent?): UiState
}
