/*
 * Reads the selected payment method id from the key-value store under one fixed key, returning its
 * result unchanged.
 */
package app.selectedpayment

import app.result.Result
import app.storage.KeyValueStore

class PreferenceSelectedPaymentMethodSource(private val preferences: KeyValueStore) :
    SelectedPaymentMethodSource {

    override fun getSelectedPaymentMethodId(): Result<String?> {
        return preferences.getString(
            key = "SELECTED_PAYMENT_METHOD_ID",
            identifier = null
        )
    }
}
