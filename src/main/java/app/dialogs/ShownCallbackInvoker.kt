/*
 * Runs the dialog's onShownCallback if one is set, and otherwise does nothing and returns Unit.
 */
package app.dialogs

class ShownCallbackInvoker(private val dialog: ErrorDialogEvent) : () -> Unit {
    override fun invoke() = dialog.onShownCallback?.invoke() ?: Unit
}
