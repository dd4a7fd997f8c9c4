/*
 * Singleton function object whose invoke does nothing and returns Unit.
 */
package app.actions

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
