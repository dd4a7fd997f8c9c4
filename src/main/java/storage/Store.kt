package storage

/**
 * Somewhere a value is kept once it has been dealt with.
 */
interface Store<T> {
    suspend fun save(value: T)
}
