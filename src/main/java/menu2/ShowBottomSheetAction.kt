/*
 * Menu action that shows the live location sharing bottom sheet by setting that flag in the shared
 * state.
 */
package menu2

import kotlinx.coroutines.flow.update

class ShowBottomSheetAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.state.update { it.copy(isLiveLocationSharingBottomSheetVisible = true) }
    }
}
