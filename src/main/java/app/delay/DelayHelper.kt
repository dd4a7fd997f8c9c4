package app.delay

import kotlinx.coroutines.delay

/**
 * The short pause the ride coordinator takes before it leaves a screen that has just finished
 * (so the screen's last state is seen before the next one opens).
 */
class DelayHelper(private val pauseMillis: Long = DEFAULT_PAUSE_MILLIS) {

    /** Suspends for the pause, without blocking the thread. */
    suspend fun delay() {
        delay(pauseMillis)
    }

    companion object {
        const val DEFAULT_PAUSE_MILLIS = 500L
    }
}
