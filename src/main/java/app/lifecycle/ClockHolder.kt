package app.lifecycle

/**
 * Provides a reference to the function system clock.
 */
object ClockHolder {
    /**
     * Returns current timestamp in milliseconds.
     *
     * [System.currentTimeMillis] is used.
     */
    val clock: () -> Long = CurrentTimeMillisFunction
}
