/*
 * Composable that passes toolbar state, click handler, items and the location-sharing flag and
 * toggle straight through to MenuContent.
 */
package menu2

import androidx.compose.runtime.Composable
import app.model.ToolbarModel
import menu.MenuItemModel

@Composable
fun MenuScreenContent(
    state: ToolbarModel,
    onClick: () -> Unit,
    items: List<MenuItemModel>,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit
) {
    MenuContent(
        uiState = state,
        onClick = onClick,
        items = items,
        shareLocationEnabled = enabled,
        onToggleShareLocation = onToggle
    )
}
