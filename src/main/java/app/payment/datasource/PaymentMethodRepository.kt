package app.payment.datasource

import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import com.belronex.core.data.model.payment.PaymentMethodV2

/**
 * PaymentMethodRepository provides access to the v1 payment methods of
 * add, update, delete and get card payment functionality
 */
interface PaymentMethodRepository {

    /**
     * Add payment method to your account.
     * @param paymentMethodRequestBody the details of the payment method to add
     * @return [Result.ResultSuccess] : the result from calling the api ([PaymentMethodSetupResponse])
     * [Result.ResultError]: in case of error
     */
    suspend fun addPaymentMethod(paymentMethodRequestBody: PaymentMethodRequestBody): Result<PaymentMethodSetupResponse>

    /**
     *
     * Get all saved payment methods from your account.
     * @return [Result.ResultSuccess] : A list of all the saved payment methods on the backend in object [PaymentMethodV2]
     * [Result.ResultError]: in case of error
     */
    suspend fun getPaymentMethods(lang: String): Result<List<PaymentMethodV2>>

    /**
     * Detach (remove) a saved payment method from your account
     * @param paymentMethodId the unique identifier of the payment method to remove
     * @param paymentMethodRequestBody the details of the payment method
     * @return [UiState.Success] : if the deletion was successful
     * [UiState.UiError]: in case of error
     */
    suspend fun deletePaymentMethod(paymentMethodId: String, paymentMethodRequestBody: PaymentMethodRequestBody): UiState

    /**
     * Update a saved payment method on your account
     * @param paymentMethodId the unique identifier of the payment method
     * @param paymentMethodRequestBody the details of the payment method
     * @return [UiState.Success] : if the update was successful
     * [UiState.UiError]: in case of error
     */
    suspend fun confirmPaymentMethod(paymentMethodId: String, paymentMethodRequestBody: PaymentMethodRequestBody): UiState

    /**
     * Confirm the payment of a booking.
     * @param bookingId the unique identifier of the Booking
     * @param lang the language code sent with the request
     * @return [Result.ResultSuccess] : if the update was successful or
     *         [Result.ResultError]: in case of error
     */
    suspend fun confirmPayment(bookingId: String, lang: String): Result<Unit>
}
