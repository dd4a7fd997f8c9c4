/*
 * A parameterless callback object whose invocation has no effect.
 */
package app.ui.components

object NoOpCallback2 : () -> Unit {
    override fun invoke() {}
}
