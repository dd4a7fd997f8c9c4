package mapcontrol

/**
 * The map content that updates on its own beside the booking (the cabs nearby): reset clears what
 * it shows, stop ends its updates.
 */
interface MapController {
    fun reset()
    fun stop()
}
