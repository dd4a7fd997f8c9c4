/*
 * A no-op callback that serves as the placeholder button's click action.
 */
package app.ui.cancellationreason

internal class EmptyCallbackLambda() :
    Function0<Unit> {
    override fun invoke() {
    }

}
