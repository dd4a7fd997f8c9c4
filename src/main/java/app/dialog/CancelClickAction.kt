/*
 * Function object whose invocation simply calls the wrapped onClick callback.
 */
package app.dialog

class CancelClickAction(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
