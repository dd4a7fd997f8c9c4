/*
 * Holds one menu entry's icon, title, badge, visibility flag and optional click handler.
 */
package menu

import app.model.BadgeModel

data class MenuItemModel(
    val iconId: Int,
    val titleId: Int,
    val badge: BadgeModel = BadgeModel(),
    val isVisible: Boolean = true,
    val onClick: (() -> Unit)? = null,
)
