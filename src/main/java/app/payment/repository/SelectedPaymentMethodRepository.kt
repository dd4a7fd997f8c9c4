package app.payment.repository

import app.payment.methods.PaymentMethod2
import app.result.Result
import app.storage.KeyValueStore

/**
 * Keeps the default payment method's id in the shared key-value file, under the key the selected
 * payment method is read from elsewhere (SELECTED_PAYMENT_METHOD_ID).
 */
class SelectedPaymentMethodRepository(
    private val store: KeyValueStore,
) : PaymentMethodRepository {

    override suspend fun setDefaultPaymentMethod(paymentMethod: PaymentMethod2) {
        store.putString(KEY, paymentMethod.id, null)
    }

    override suspend fun getDefaultPaymentMethodId(): String? =
        when (val stored = store.getString(KEY, null)) {
            is Result.ResultSuccess -> stored.data.takeIf { it.isNotEmpty() }
            is Result.ResultError -> null
        }

    companion object {
        const val KEY = "SELECTED_PAYMENT_METHOD_ID"
    }
}
