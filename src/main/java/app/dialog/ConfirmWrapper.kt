/*
 * Function object that forwards each invocation to the wrapped onConfirm callback.
 */
package app.dialog

class ConfirmWrapper(private val onConfirm: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onConfirm()
    }
}
