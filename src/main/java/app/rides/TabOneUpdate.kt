/*
 * Callable that reports tab index 1 as loaded to the rides view model.
 */
package app.rides

class TabOneUpdate(private val viewModel: RidesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onTabLoaded(1)
    }
}
