/*
 * Toolbar display data where every field is optional and defaults to null, so ToolbarModel() sets
 * nothing at all.
 */
package app.model

import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow
import app.ui.theme.ColorValue

data class ToolbarModel(
    val title: String? = null,
    val subtitle: String? = null,
    val toolbarNavigationIconModel: ActionButton? = null,
    val toolbarAction: FeesInfoRow? = null,
    val color: ColorValue? = null
)
