/*
 * Animates the picker content between loading states. When loadingState changes, AnimatedContent
 * calls the content block for each state it is showing, and every call builds a fresh
 * PaymentPickerContentLambda with the same methods, selection and callbacks.
 */
package app.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import app.payment.methods.PaymentMethod2

class PaymentPickerDialogLambda(
    val loadingState: LoadingState,
    val paymentMethods: List<PaymentMethod2>,
    val selectedMethod: PaymentMethod2?,
    val onManageClick: () -> Unit,
    val onMethodSelected: (PaymentMethod2?) -> Unit,
    val changedFlags: Int = 0,
) {
    @Composable
    operator fun invoke() {
        // The state passed into the block may differ from loadingState while a change is
        // animating.
        AnimatedContent(
            targetState = loadingState,
            label = "",
        ) { state ->
            PaymentPickerContentLambda(
                paymentMethods = paymentMethods,
                selectedMethod = selectedMethod,
                onMethodSelected = onMethodSelected,
                onManageClick = onManageClick,
                changedFlags = changedFlags,
            ).invoke(this, state)
        }
    }
}
