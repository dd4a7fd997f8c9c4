/*
 * Shows a cell's title over its subtitle by passing everything to CellItem under CellItem's own
 * parameter names, so titleStyle becomes primaryStyle and subtitleStyle becomes secondaryStyle.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import message.MessageContent

/**
 * The texts of a cell (title over subtitle) in [colors]. Without [horizontalAlignment] and
 * [textAlign] the texts start at the cell's start edge.
 */
@Composable
fun CellText(
    modifier: Modifier = Modifier,
    content: MessageContent,
    colors: SimpleCellColors = AppColors.getTextFieldColors(),
    horizontalAlignment: Alignment.Horizontal? = null,
    textAlign: TextAlign? = null,
    titleMaxLines: Int = 1,
    subtitleMaxLines: Int = 1,
    titleStyle: TextStyle = AppTextStyles.headingTypography.subHead,
    subtitleStyle: TextStyle = AppTextStyles.displayTypography.subHead,
    decoration: TextDecoration? = null,
) {
    // A null alignment or textAlign is sent as Start, so callers can leave either out. Each text
    // is cut to one line unless its max lines are raised.
    CellItem(
        modifier = modifier,
        cellModel = content,
        colors = colors,
        horizontalAlignment = horizontalAlignment ?: Alignment.Start,
        textAlign = textAlign ?: TextAlign.Start,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        primaryStyle = titleStyle,
        secondaryStyle = subtitleStyle,
        textDecoration = decoration,
    )
}
