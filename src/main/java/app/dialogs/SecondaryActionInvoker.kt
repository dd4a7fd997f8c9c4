package app.dialogs

/**
 * Runs the event's secondary action, if any; a null action makes this do nothing.
 */
private class SecondaryActionInvoker(private val dialogState: ConfirmDialogEvent) : Function0<Unit> {
    override fun invoke() {
        dialogState.secondaryAction?.invoke()
    }
}
