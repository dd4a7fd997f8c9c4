/*
 * Supplies, as a Function0, the log text naming a refused task; the text embeds the runnable's
 * toString.
 */
package app.executor

internal class DroppedScheduledItemMessage(
    private val runnable: Runnable
) : Function0<String> {

    override fun invoke(): String = "Dropped scheduled item in LoggingScheduledThreadPoolExecutor queue: $runnable"
}
