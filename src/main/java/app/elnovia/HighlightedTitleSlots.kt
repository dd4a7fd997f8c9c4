package app.elnovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.core.FormattedDisplayText
import app.ui.components.FeesInfoRow
import app.ui.theme.AppDimens

/**
 * [HighlightedTitle] under the parameter names the ride screens call it with: the subtitle with
 * its part to bold, the bottom padding, the call-to-action row and the content shown under the
 * subtitle.
 */
@Composable
fun HighlightedTitle(
    title: String,
    formattedSubtitle: FormattedDisplayText = FormattedDisplayText(),
    innerPadding: Dp = AppDimens.SpaceMediumAlt2,
    cta: FeesInfoRow? = null,
    content: @Composable (() -> Unit)? = null,
) {
    HighlightedTitle(
        titleText = title,
        highlight = formattedSubtitle,
        bottomPadding = innerPadding,
        action = cta,
        trailing = content,
    )
}
