/*
 * Compose content, run in an animated visibility scope, that shows the payment picker for the
 * given payment method. The selection and dismiss callbacks are built from the shared selector
 * flag and the chosen-method callback. They are remembered, so recomposition reuses them until
 * those inputs change.
 */
package app.booking.prebooking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import payment.PaymentMethod
import app.dialog.PaymentSelectionScreen

class PaymentMethodSelectorAnimation(
    @JvmField val paymentMethod: PaymentMethod,
    @JvmField val showPaymentMethodSelector: MutableState<Boolean>,
    @JvmField val onPaymentMethodChosen: (PaymentMethod) -> Unit,
    changed: Int
) {
    @kotlin.jvm.JvmName(name = "invoke")
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val selectorState = showPaymentMethodSelector
        val onChosen = onPaymentMethodChosen
        // Keyed on both captured values, so a new state object or callback yields a fresh lambda
        // rather than a stale one.
        val onPaymentMethodSelected = remember(selectorState, onChosen) {
            DismissAndSelectLambda(selectorState, onChosen)
        }
        val onDismiss = remember(selectorState) {
            ResetFlagAction(selectorState)
        }
        PaymentSelectionScreen.PaymentPicker(paymentMethod, false, onPaymentMethodSelected, onDismiss)
    }
}
