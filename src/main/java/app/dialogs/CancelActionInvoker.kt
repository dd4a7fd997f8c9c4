package app.dialogs

/**
 * Runs the event's cancel callback, if any; a null callback makes this do nothing.
 */
private class CancelActionInvoker(private val dialogState: ConfirmDialogEvent) : Function0<Unit> {
    override fun invoke() {
        dialogState.getOnCancel()?.invoke()
    }
}
