/*
 * Wraps requestDismiss as a () -> Unit value for callers that expect a plain function.
 */
package app.caltarix

internal class RequestDismissReference(
    private val viewModel: CaltaRixViewModel2,
) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
