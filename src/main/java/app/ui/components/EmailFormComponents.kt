package app.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.BannerModel
import app.model.BannerType
import app.ui.theme.AppTheme

/**
 * A banner in a form: its message over [backgroundColor], bordered in its type's colour (an alert
 * red, a warning amber, else the info colour), up to [maxLines] lines; [showIcon] false leaves its
 * icons out.
 */
@Composable
fun BannerContentByType(
    modifier: Modifier = Modifier,
    state: BannerModel,
    maxLines: Int = 2,
    backgroundColor: Color,
    showIcon: Boolean = true,
) {
    val border = when (state.bannerType) {
        BannerType.Alert, BannerType.PassengerMessageError -> AppTheme.colors.error
        BannerType.Warning, BannerType.PassengerMessageWarning -> AppTheme.colors.warning
        else -> AppTheme.colors.info
    }
    val text = MaterialTheme.colors.onSurface
    bannerContentByType(
        modifier = modifier,
        model = if (showIcon) state.cellModel else state.cellModel.copy(startIcon = null, endIcon = null),
        backgroundColor = backgroundColor,
        titleMaxLines = maxLines,
        subtitleMaxLines = maxLines,
        borderColor = border,
        cellColors = SimpleCellColors(text, text, text, text),
    )
}
