/*
 * A shared callback that does nothing and returns Unit when invoked.
 */
package app.booking3

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
