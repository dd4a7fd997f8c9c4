package draftbooking

/**
 * Holds one value of the booking being made (its pickup ETA) until it is replaced or cleared.
 */
interface DraftBookingSource<T> {
    fun get(): T?
    fun save(value: T)
    fun clear()
}
