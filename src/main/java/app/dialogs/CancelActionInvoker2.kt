/*
 * Runs the dialog's onCancel callback if one is set, and otherwise does nothing.
 */
package app.dialogs

class CancelActionInvoker2(private val dialog: ErrorDialogEvent) : () -> Unit {
    override fun invoke() = dialog.onCancel?.invoke() ?: Unit
}
