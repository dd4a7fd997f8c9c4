/*
 * Function0 wrapper that runs the event's positiveAction, if set, when invoked.
 */
package app.dialogs

internal class OnPositiveInvoker(
    private val event: ErrorDialogEvent
) : Function0<Unit> {
    override fun invoke() {
        event.positiveAction?.invoke()
    }
}
