package app.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import app.payment.methods.PaymentMethod2

class PaymentPickerDialogLambda(
    val loadingState: LoadingState,
    val changedFlags: Int,
    val paymentMethods: List<PaymentMethod2>,
    val selectedMethod: PaymentMethod2,
    val onMethodSelected: (PaymentMethod2) -> Unit,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // AnimatedContent animates only when loadingState changes; new methods or a new selection
        // within the same state recompose without a transition.
        AnimatedContent(
            targetState = loadingState,
            label = "",
        ) { state ->
            PaymentPickerContentLambda(
                paymentMethods = paymentMethods,
                selectedMethod = selectedMethod,
                onMethodSelected = onMethodSelected,
                onDismiss = onDismiss,
                changedFlags = changedFlags,
            ).invoke(this, state)
        }
    }
}
