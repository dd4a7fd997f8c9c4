/*
 * Function0 wrapper that runs the event's onOptionalAction; for NativePayPromptDialogEvent that
 * property returns its negativeAction.
 */
package app.dialogs

class PrimaryActionInvoker(private val event: ErrorDialogEvent) : Function0<Unit> {
    override fun invoke() {
        event.onOptionalAction?.invoke()
    }
}
