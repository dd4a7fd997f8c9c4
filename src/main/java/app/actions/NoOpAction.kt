/*
 * Singleton function object whose invoke does nothing and returns Unit.
 */
package app.actions

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
