/*
 * A shared parameterless callback whose invocation does nothing.
 */
package app.ui.components

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
