/*
 * A single shared () -> Unit object whose invoke does nothing, usable as a no-op callback.
 */
package app.ui.components

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
