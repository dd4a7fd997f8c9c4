package app.elnovia.driverdetails

import androidx.compose.runtime.MutableState

/**
 * Concrete class for [PaymentPicker]'s onDismiss callback: resets the picker state.
 */
class ResetStateAction(private val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only closes; the current selection is kept.
        expandedState.value = false
    }
}
