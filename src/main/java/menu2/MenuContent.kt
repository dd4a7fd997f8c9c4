/*
 * Draws the side menu as a scrolling column on the theme background: a toolbar header, then one
 * row per visible entry with icon, label and trailing badge. The sharing dialog is composed beside
 * the column, not inside it, and only while shareLocationEnabled is true.
 */
package menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.model.ToolbarModel
import app.sharelocation.ShareLiveLocationDialogScreen
import app.ui.components.ModelIcon
import app.ui.components.ToolbarContent
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import menu.MenuItemModel

/**
 * The side menu: the header from [uiState] (tapping it runs [onClick]), the visible menu entries
 * with their badges, and, while [shareLocationEnabled], the live location sharing sheet (its
 * [onToggleShareLocation] closes it).
 */
@Composable
fun MenuContent(
    uiState: ToolbarModel,
    onClick: () -> Unit,
    items: List<MenuItemModel>,
    shareLocationEnabled: Boolean,
    onToggleShareLocation: (Boolean) -> Unit,
) {
    // fillMaxSize with verticalScroll lets a long menu scroll instead of being cut off.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        // The header's tap goes straight to onClick; what it opens is up to the caller.
        ToolbarContent(model = uiState, onToolbarContentClick = onClick)
        // Entries whose isVisible is false are skipped entirely and take no space, and the list
        // order is kept.
        items.filter { it.isVisible }.forEach { item ->
            MenuEntry(item)
        }
    }
    // The toggle callback is passed through as is, because this composable never changes
    // shareLocationEnabled itself.
    if (shareLocationEnabled) ShareLiveLocationDialogScreen(onToggleShareLocation)
}

/**
 * One menu entry: icon, label and badge; tapping it runs the entry's action, if it has one.
 */
@Composable
private fun MenuEntry(item: MenuItemModel) {
    // The action is read once, so the clickable's enabled flag and its handler see the same value.
    val action = item.onClick
    // An entry without an action is not clickable, so taps on it do nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = AppDimens.cellHeight)
            .clickable(enabled = action != null) { action?.invoke() }
            .padding(horizontal = AppDimens.SpaceWide),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the label beside it already names the entry.
        Icon(
            painter = painterResource(item.iconId),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.IconSize),
            tint = AppTheme.colors.iconTint,
        )
        Spacer(modifier = Modifier.width(AppDimens.SpaceMedium))
        // weight(1f) gives the label the remaining width, which pushes the badge to the row's end.
        Text(
            text = stringResource(item.titleId),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.primaryText,
            style = AppTextStyles.displayTypography.subHead,
        )
        // The badge takes the Material primary colour rather than a colour from the app theme.
        ModelIcon(color = MaterialTheme.colors.primary, model = item.badge)
    }
}
