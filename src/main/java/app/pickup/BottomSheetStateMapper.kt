/*
 * Rewrites a toolbar model so its navigation icon button asks the pickup address view model to
 * dismiss, keeping every other toolbar field as it was.
 */
package app.pickup

import app.model.ToolbarModel
import app.ui.components.ActionButton
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel

internal class BottomSheetStateMapper(private val viewModel: PickupAddressViewModel) : Function1<ToolbarModel, ToolbarModel> {
    override fun invoke(toolbarModel: ToolbarModel): ToolbarModel {
        val currentAction: ActionButton? = toolbarModel.toolbarNavigationIconModel
        // A null navigation icon stays null, so no button is created where none existed.
        val updatedAction: ActionButton? = currentAction?.copy(onClick = viewModel::requestDismiss)
        return toolbarModel.copy(
            toolbarNavigationIconModel = updatedAction
        )
    }
}
