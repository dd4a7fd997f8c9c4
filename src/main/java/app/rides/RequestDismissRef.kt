/*
 * Callable that forwards each invocation to the rides view model's requestDismiss.
 */
package app.rides

class RequestDismissRef(private val viewModel: RidesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.requestDismiss()
    }
}
