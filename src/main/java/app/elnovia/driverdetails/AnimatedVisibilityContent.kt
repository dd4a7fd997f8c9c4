/*
 * Shows the payment picker inside an animated visibility block. Both callbacks set expandedState
 * to false, and a selection also passes the chosen method on to onSelect.
 */
package app.elnovia.driverdetails

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.dialog.PaymentPicker
import app.payment.methods.PaymentMethod2

/**
 * Animated content of the payment picker: closes the picker on selection or dismissal.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    driver: PaymentMethod2?,
    expandedState: MutableState<Boolean>,
    onSelect: (PaymentMethod2?) -> Unit,
) {
    // Keyed remember keeps the same callback objects across recompositions until expandedState or
    // onSelect changes.
    PaymentPicker(
        selectedMethod = driver,
        refreshing = false,
        onPaymentSelected = remember(expandedState, onSelect) { DismissOnSelectAction(expandedState, onSelect) },
        onDismiss = remember(expandedState) { ResetStateAction(expandedState) },
    )
}
