/*
 * A separate do-nothing callback; the missingDataDialog sample passes it as onAction.
 */
package app.ui.components

internal object NoOpSecondaryLambda: Function0<Unit> {
    override fun invoke() {
    }
}
