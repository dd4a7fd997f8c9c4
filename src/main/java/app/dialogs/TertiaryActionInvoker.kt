package app.dialogs

/**
 * Runs the event's shown callback, if any; a null callback makes this do nothing.
 */
class TertiaryActionInvoker(private val dialogState: ConfirmDialogEvent) : Function0<Unit> {
    override fun invoke() {
        dialogState.onShown?.invoke()
    }
}
