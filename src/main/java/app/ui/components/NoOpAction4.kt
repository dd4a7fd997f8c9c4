/*
 * Singleton no-argument callback whose call does nothing at all.
 */
package app.ui.components

object NoOpAction4 : () -> Unit {
    override operator fun invoke() {
        // Intentionally empty.
    }
}
