/*
 * Function0 wrapper that runs onOptionalAction, read at call time so subclass getters apply.
 */
package app.dialogs

internal class OnNegativeInvoker(
    private val event: ErrorDialogEvent
) : Function0<Unit> {
    override fun invoke() {
        event.onOptionalAction?.invoke()
    }
}
