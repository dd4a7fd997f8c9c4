/*
 * Thin composable that passes the button state, row list and enabled flag unchanged to
 * PaymentMethodsColumn.
 */
package app.onboarding.paymentmethod

import androidx.compose.runtime.Composable
import message.MessageContent
import app.model.PrimaryButtonModel

@Composable
fun PaymentMethodScreenContent(
    state: PrimaryButtonModel,
    paymentMethods: List<MessageContent>,
    isEnabled: Boolean,
) {
    PaymentMethodsColumn(
        primaryButtonModel = state,
        paymentMethods = paymentMethods,
        isEnabled = isEnabled,
    )
}
