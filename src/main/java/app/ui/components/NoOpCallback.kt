/*
 * Singleton no-argument callback; invoking it does nothing at all.
 */
package app.ui.components

object NoOpCallback : () -> Unit {

    override fun invoke() {}
}
