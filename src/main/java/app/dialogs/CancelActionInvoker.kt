/*
 * Function0 wrapper that runs the event's onCancel callback and does nothing when that callback is
 * null.
 */
package app.dialogs

class CancelActionInvoker(private val dialogState: ConfirmDialogEvent) : Function0<Unit> {
    override fun invoke() {
        dialogState.onCancel?.invoke()
    }
}
