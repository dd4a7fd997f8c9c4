package app.stream

/** A result that a flow step waits for before it goes on: [await] returns it once it is settled. */
fun interface ResultStream<T> {
    suspend fun await(): T
}
