/*
 * Click handler for the toolbar back arrow; it forwards to requestDismiss, which calls
 * onFinishAction.
 */
package app.booking.customfields

class DismissRequestFunction(
    private val viewModel: CustomFieldsViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
