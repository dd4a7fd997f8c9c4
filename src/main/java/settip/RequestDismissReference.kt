/*
 * Adapts SetDefaultTipMenuViewModel.requestDismiss into a no-argument function value for callers.
 */
package settip

class RequestDismissReference(private val viewModel: SetDefaultTipMenuViewModel) : () -> Unit {
    override fun invoke() = viewModel.requestDismiss()
}
