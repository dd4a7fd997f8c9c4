/*
 * Declares where the selected payment method id is read from.
 */
package app.selectedpayment

import app.result.Result

interface SelectedPaymentMethodSource {
    fun getSelectedPaymentMethodId(): Result<String?>
}
