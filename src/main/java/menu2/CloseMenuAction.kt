/*
 * Menu action that marks the menu closed in shared state, then asks the navigator to open help.
 */
package menu2

import kotlinx.coroutines.flow.update

class CloseMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.state.update { it.copy(isMenuOpen = false) }
        viewModel.navigator.openHelp()
    }
}
