/*
 * A shared zero-argument action whose invocation has no effect.
 */
package app.ui.components

object NoOpAction : Function0<Unit> {

    override fun invoke() {
        // Do nothing
    }
}
