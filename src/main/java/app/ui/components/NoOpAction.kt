/*
 * Singleton callback with an empty body; calling it has no effect.
 */
package app.ui.components

object NoOpAction : () -> Unit {

    override fun invoke() {}
}
