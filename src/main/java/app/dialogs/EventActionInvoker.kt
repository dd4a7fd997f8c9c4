/*
 * Function0 wrapper that runs the error event's positiveAction, or does nothing when it is null.
 */
package app.dialogs

class EventActionInvoker(private val event: ErrorDialogEvent) : Function0<Unit> {
    override fun invoke() {
        event.positiveAction?.invoke()
    }
}
