package paymentusecase

import app.error.AppError
import app.payment.methods.PaymentMethod2
import app.payment.usecases.GetPaymentMethodsUseCase
import app.result.Result

/** The payment method selected for the ride being made. */
interface PaymentMethodUseCase {
    suspend fun fetch(): Result<PaymentMethod2>
}

/** The user's selected payment method (the saved default, else the first usable one); an error when there is none. */
class SelectedPaymentMethodUseCase(private val paymentMethods: GetPaymentMethodsUseCase) : PaymentMethodUseCase {
    override suspend fun fetch(): Result<PaymentMethod2> = when (val result = paymentMethods()) {
        is Result.ResultError -> Result.ResultError(result.error)
        is Result.ResultSuccess -> result.data.selection?.let { Result.ResultSuccess(it) }
            ?: Result.ResultError(AppError("No payment method to select."))
    }
}
