package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors
import ar.TextContent

/**
 * A title above a description (either may be missing). A clickable block draws its description in
 * the title's colour, as the value of a row one taps to change; a compact block uses the smaller
 * body style for its title.
 */
@Composable
fun TextBlock(
    modifier: Modifier = Modifier,
    content: TextContent,
    isClickable: Boolean = false,
    isCompact: Boolean = false,
) {
    val colors = LocalAppColors.current
    Column(modifier = modifier) {
        content.title?.let {
            Text(
                text = it,
                style = if (isCompact) AppTextStyles.bodyTypography.subtitleText else AppTextStyles.headingTypography.titleText,
                color = colors.primaryText,
            )
        }
        content.description?.let {
            Text(
                text = it,
                style = AppTextStyles.displayTypography.subtitleText,
                color = if (isClickable) colors.primaryText else colors.secondaryText,
            )
        }
    }
}
