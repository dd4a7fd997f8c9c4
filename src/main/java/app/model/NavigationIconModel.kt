package app.model

import androidx.annotation.DrawableRes
import app.ui.components.ActionButton

/**
 * A toolbar's navigation icon (back arrow, close) and what tapping it does.
 */
data class NavigationIconModel(
    @DrawableRes val icon: Int,
    val onClick: () -> Unit,
)

/** A toolbar with a [title] and a navigation icon, the icon given as a [NavigationIconModel]. */
fun ToolbarModel(title: String?, navigationIconModel: NavigationIconModel): ToolbarModel = ToolbarModel(
    title = title,
    toolbarNavigationIconModel = ActionButton(icon = navigationIconModel.icon, onClick = navigationIconModel.onClick),
)
