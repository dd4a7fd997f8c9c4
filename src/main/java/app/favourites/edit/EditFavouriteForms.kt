package app.favourites.edit

import app.model.InputFieldModel
import app.model.ToolbarModel
import app.ui.components.FeesInfoRow

/** What the edit screen reports once a save or delete went through (SuccessMarker: saved, FirstMarker: deleted). */
internal typealias EditFavouriteResult = BaseMarker

/** The field, editable or not, and what tapping it does. */
fun InputFieldModel.copy(isInputEnabled: Boolean, onClick: (() -> Unit)? = this.onClick): InputFieldModel =
    copy(isEnabled = isInputEnabled, onClick = onClick)

/** The toolbar with another text action (the save item shown or hidden). */
fun ToolbarModel.copy(action: FeesInfoRow?): ToolbarModel = copy(toolbarAction = action)
