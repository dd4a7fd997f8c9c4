/*
 * Function0 wrapper that runs the event's onShownCallback, if set, when invoked.
 */
package app.dialogs

internal class OnShownInvoker(
    private val event: ErrorDialogEvent
) : Function0<Unit> {
    override fun invoke() {
        event.onShownCallback?.invoke()
    }
}
