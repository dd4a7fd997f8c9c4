/*
 * Function0 wrapper that runs the event's onDismiss callback and skips the call when it is null.
 */
package app.dialogs

class SecondaryActionInvoker(private val dialogState: ConfirmDialogEvent) : Function0<Unit> {
    override fun invoke() {
        dialogState.onDismiss?.invoke()
    }
}
