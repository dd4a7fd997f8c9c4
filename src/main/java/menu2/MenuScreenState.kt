/*
 * Immutable menu screen snapshot; the view model and the actions replace it with copy instead of
 * changing it.
 */
package menu2

import menu.MenuItemModel

data class MenuScreenState(
    val menuItems: List<MenuItemModel> = emptyList(),
    val isMenuOpen: Boolean = false,
    val isLiveLocationSharingBottomSheetVisible: Boolean = false,
    val userName: String = ""
)
