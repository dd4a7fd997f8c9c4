/*
 * Exposes wall-clock milliseconds as a plain function value, which ClockHolder hands out.
 */
package app.lifecycle

/**
 * Calls to [System.currentTimeMillis].
 */
object CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
