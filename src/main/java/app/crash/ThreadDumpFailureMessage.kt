/*
 * Supplies a fixed error text as a no-argument function object.
 */
package app.crash

internal object ThreadDumpFailureMessage : () -> String {
    override fun invoke(): String = "Failed to get all threads dump"
}
