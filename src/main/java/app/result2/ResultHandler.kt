package app.result2

/** Forgets a result that a screen left for the booking coordinator (a handled deep link action). */
fun interface ResultHandler {
    fun reset()
}
