package app.model

/** [ToolbarModel] (title, subtitle, navigation icon, action, colour) under the name the prebooking screen uses. */
typealias TopBarModel = ToolbarModel
