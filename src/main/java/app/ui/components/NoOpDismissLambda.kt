/*
 * Callback object that does nothing when invoked; one shared instance serves every caller.
 */
package app.ui.components

internal object NoOpDismissLambda: Function0<Unit> {
    override fun invoke() {
    }
}
