package storage

/**
 * Somewhere a value is kept once it has been dealt with.
 */
interface Store<T> {
    fun save(value: T)
}
