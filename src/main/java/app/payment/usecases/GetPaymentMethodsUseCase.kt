package app.payment.usecases

import app.payment.methods.PaymentMethod2
import app.payment.repository.PaymentMethodRepository as DefaultPaymentMethodRepository
import app.payment2.PaymentMethodRepository
import app.result.Result

/** The user's payment methods and the one selected among them (null when there is none to select). */
data class PaymentMethodsWithSelection(
    val items: List<PaymentMethod2>,
    val selection: PaymentMethod2?,
)

/**
 * Loads the user's payment methods and picks the selected one: the saved default when it is still
 * listed and usable for booking, else the first method usable for booking.
 */
class GetPaymentMethodsUseCase(
    private val paymentMethods: PaymentMethodRepository,
    private val defaultPaymentMethod: DefaultPaymentMethodRepository,
) {
    suspend operator fun invoke(): Result<PaymentMethodsWithSelection> =
        when (val result = paymentMethods.getPaymentMethods()) {
            is Result.ResultError -> result
            is Result.ResultSuccess -> {
                val items = result.data
                val defaultId = defaultPaymentMethod.getDefaultPaymentMethodId()
                val selection = items.firstOrNull { it.id == defaultId && it.canUseForBooking }
                    ?: items.firstOrNull { it.canUseForBooking }
                Result.ResultSuccess(PaymentMethodsWithSelection(items, selection))
            }
        }

    /** The same, under the name the payment picker dialog calls (paymentloader.PaymentMethodsLoader). */
    suspend fun load(): Result<PaymentMethodsWithSelection> = invoke()

    /** The same, under the name the business payment prompt check calls. */
    suspend fun getPaymentMethods(): Result<PaymentMethodsWithSelection> = invoke()
}
