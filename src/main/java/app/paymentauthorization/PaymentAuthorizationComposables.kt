/*
 * Holds the composable lambda that the dialog sets as its content, which shows
 * PaymentAuthorizationScreen.
 */
package app.paymentauthorization

import androidx.compose.runtime.Composable
import paymentauthorization.PaymentAuthorizationScreen

object PaymentAuthorizationComposables {
    val contentLambda: @Composable () -> Unit = {
        PaymentAuthorizationScreen()
    }
}
