package app.ui.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

/**
 * Waits 200 ms before bringing the field into view. The call is skipped if the coroutine is cancelled during
 * the delay.
 */
suspend fun PassengerTextFieldEffect(it: BringIntoViewRequester) {
    delay(
        timeMillis = 200L
    )

    it.bringIntoView(null)
}
