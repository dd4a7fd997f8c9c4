/*
 * Callable that reports tab index 0 as loaded to the rides view model.
 */
package app.rides

class TabZeroUpdate(private val viewModel: RidesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onTabLoaded(0)
    }
}
