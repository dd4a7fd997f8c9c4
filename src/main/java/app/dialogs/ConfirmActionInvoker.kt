/*
 * Function0 wrapper that runs the event's onNegativeAction callback; a null callback means nothing
 * is called.
 */
package app.dialogs

class ConfirmActionInvoker(private val dialogState: ConfirmDialogEvent) : Function0<Unit> {
    override fun invoke() {
        dialogState.onNegativeAction?.invoke()
    }
}
