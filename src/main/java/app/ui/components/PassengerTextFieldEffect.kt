package app.ui.components

import h0.d
import kotlinx.coroutines.delay

/**
 * Waits 200 ms before calling it.a(null). The call is skipped if the coroutine is cancelled during
 * the delay.
 */
suspend fun PassengerTextFieldEffect(it: d) {
    delay(
        timeMillis = 200L
    )

    it.a(null)
}
