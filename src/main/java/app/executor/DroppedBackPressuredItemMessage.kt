/*
 * Supplies, as a Function0, the log text naming an item dropped from BackPressuredBlockingQueue.
 */
package app.executor

internal class DroppedBackPressuredItemMessage(
    private val item: Any?
) : Function0<String> {

    override fun invoke(): String = "Dropped item in BackPressuredBlockingQueue queue: $item"
}
