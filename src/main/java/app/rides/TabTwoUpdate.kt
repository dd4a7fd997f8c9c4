/*
 * Callable that reports tab index 2 as loaded to the rides view model.
 */
package app.rides

class TabTwoUpdate(private val viewModel: RidesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onTabLoaded(2)
    }
}
