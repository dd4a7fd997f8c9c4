/*
 * Bundles a list item action's label, click callback, ActionButton icon and ListItemActionType,
 * with all four fields required.
 */
package app.model

import app.ui.components.ActionButton

data class ListItemActionModel(
    val text: String,
    val onClick: () -> Unit,
    val icon: ActionButton,
    val type: ListItemActionType
)
