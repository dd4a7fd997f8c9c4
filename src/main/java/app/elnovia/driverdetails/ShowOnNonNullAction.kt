/*
 * Opens the payment picker only when a method model is present; a null model leaves the state
 * unchanged.
 */
package app.elnovia.driverdetails

import androidx.compose.runtime.MutableState
import app.payment.methods2.PaymentMethodItemModel

class ShowOnNonNullAction(private val callback: PaymentMethodItemModel?, private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        if (callback != null) expandedState.value = true
    }
}
