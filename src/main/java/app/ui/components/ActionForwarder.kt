/*
 * Wraps an action so that invoking this object simply runs it.
 */
package app.ui.components

class ActionForwarder(
    val action: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
