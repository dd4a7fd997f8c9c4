/*
 * Menu action that asks the view model's navigator to open the account when invoked.
 */
package menu2

class RefreshMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openAccount()
    }
}
