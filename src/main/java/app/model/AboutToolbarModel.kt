package app.model

import app.ui.components.ActionButton

/** A toolbar with a [title] and its navigation icon given as an [ActionButton]. */
fun ToolbarModel(title: String?, navigationIconModel: ActionButton): ToolbarModel =
    ToolbarModel(title = title, toolbarNavigationIconModel = navigationIconModel)
