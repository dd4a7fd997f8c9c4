package app.listitem

/** A list row's icon (drawable, size, description): the cells' [app.ui.components.ActionButton] under this name. */
typealias ListItemIcon = app.ui.components.ActionButton
