package menu

/**
 * The side menu's view model under the name the menu screen uses (menu2.MenuViewModel).
 */
typealias MenuViewModel = menu2.MenuViewModel
