/*
 * Callback that does nothing; the missingDataContent sample passes it as onAction.
 */
package app.ui.components

internal object NoOpLambda: Function0<Unit> {
    override fun invoke() {
    }
}
