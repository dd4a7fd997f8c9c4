package paymentauthorization

import kotlinx.coroutines.delay

/**
 * Waits for a brief delay before invoking the [loadAction].
 */
suspend fun PaymentAuthorizationConfirmationViewModel.loadDelay() {
    // Suspends for two seconds before the action runs; if the scope is cancelled during the delay,
    // loadAction never runs.
    delay(2000L)
    loadAction.invoke()
}
