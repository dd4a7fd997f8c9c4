/*
 * Singleton no-argument callback that does nothing, used as a default click handler.
 */
package app.delivery3

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
