package address

/**
 * The pickup address saved with the booking being made.
 */
interface AddressSaver {
    /** Forgets the saved pickup address, so no stale address stays with the booking. */
    fun reset()
}
