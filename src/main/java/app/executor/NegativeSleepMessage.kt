/*
 * Supplies fixed log text describing an attempt to sleep for a negative duration.
 */
package app.executor

internal object NegativeSleepMessage : Function0<String> {

    override fun invoke(): String {
        return "Thread tried to sleep for a negative amount of time"
    }
}
