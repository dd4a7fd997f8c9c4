package menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.ToolbarModel
import kotlinx.coroutines.flow.update
import menu2.MenuScreenContent

/**
 * A screen with the side menu: the screen's own content, and over it, while the menu is open, a
 * dimmed backdrop (a tap closes the menu) and the menu panel along the start edge with the
 * passenger's name on top (a tap on it closes the menu and opens the profile).
 */
@Composable
fun MenuScreen(viewModel: MenuViewModel, content: @Composable () -> Unit) {
    val state by viewModel.state.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        if (state.isMenuOpen) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = SCRIM_ALPHA))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = viewModel::closeMenu,
                    ),
            )
            Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(PANEL_WIDTH)) {
                MenuScreenContent(
                    state = ToolbarModel(title = state.userName),
                    onClick = {
                        viewModel.closeMenu()
                        viewModel.navigator.openDashboard()
                    },
                    items = state.menuItems,
                    enabled = state.isLiveLocationSharingBottomSheetVisible,
                    onToggle = { visible ->
                        viewModel.state.update { it.copy(isLiveLocationSharingBottomSheetVisible = visible) }
                    },
                )
            }
        }
    }
}

private const val SCRIM_ALPHA = 0.4f
private const val PANEL_WIDTH = 0.8f
