package app.model

import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow

/** A toolbar with a title, a navigation button and a text action (e.g. Edit/Save). */
fun ToolbarModel(title: String?, navigationIconModel: ActionButton, action: FeesInfoRow?): ToolbarModel =
    ToolbarModel(title = title, toolbarNavigationIconModel = navigationIconModel, toolbarAction = action)
