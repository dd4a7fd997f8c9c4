/*
 * Function0 wrapper that calls the event's onCancel when invoked, or does nothing if it is null.
 */
package app.dialogs

internal class OnCancelInvoker(
    private val event: ErrorDialogEvent
) : Function0<Unit> {
    override fun invoke() {
        event.onCancel?.invoke()
    }
}
