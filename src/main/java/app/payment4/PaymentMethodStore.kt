package app.payment4

import app.result.UiState
import app.storage.KeyValueStore

/** Persists the identifier of the currently selected payment method. */
class PaymentMethodStore(private val storage: KeyValueStore) : PaymentSelector {

    /** Stores the selected [paymentMethodId] and returns [UiState.UiIdle]. */
    override fun selectPaymentMethod(paymentMethodId: String): UiState.UiIdle {
        // The key is fixed, so each call overwrites the previous selection rather than keeping a
        // history.
        storage.putString("SELECTED_PAYMENT_METHOD_ID", paymentMethodId, null)
        return UiState.UiIdle
    }
}
