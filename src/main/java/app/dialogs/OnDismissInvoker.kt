/*
 * Runs the event's onDismiss when invoked, the same forwarding as DismissActionInvoker.
 */
package app.dialogs

internal class OnDismissInvoker(
    private val event: ErrorDialogEvent
) : Function0<Unit> {
    override fun invoke() {
        event.onDismiss?.invoke()
    }
}
