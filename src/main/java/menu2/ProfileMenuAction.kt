/*
 * Menu action that asks the view model's navigator to open history when invoked.
 */
package menu2

class ProfileMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openHistory()
    }
}
