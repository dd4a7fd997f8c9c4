/*
 * Menu action that asks the view model's navigator to open settings when invoked.
 */
package menu2

class BookingsMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openSettings()
    }
}
