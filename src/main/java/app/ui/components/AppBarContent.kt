/*
 * Renders an ActionButton sized to AppDimens.SpaceWide whose click handler is the onClick carried
 * by the given ChipModel.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import app.model.ChipModel
import app.ui.theme.AppDimens

@Composable
fun AppBarContent(content: ChipModel) {
    ActionButton(
        modifier = Modifier.size(AppDimens.SpaceWide),
        onClick = content.onClick
    )
}
