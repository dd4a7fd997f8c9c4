package app.di

/**
 * Supplies true on every call: the flow navigator always starts activities in a new task.
 */
object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
