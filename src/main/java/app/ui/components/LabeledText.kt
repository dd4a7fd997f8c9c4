/*
 * Shows the label only while text is empty, in the subHead style with ellipsis and no soft wrap.
 * The content is always drawn after it.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.theme.AppTextStyles
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

class LabeledText(
    val text: String,
    val isVisible: Boolean,
    val label: String,
    val textColor: Long,
    val content: @Composable () -> kotlin.Unit,
) {
    @Composable
    operator fun invoke() {
        if (text.length == 0) {
            val copyHere = AppTextStyles.displayTypography.subHead
            // isVisible picks the line limit, not the visibility: true caps the label at one line,
            // and false lets it use any number of lines.
            val maxLines: Int = when (isVisible) {
                true -> 1
                false -> Int.MAX_VALUE
            }
            Text(
                text = label, color = Color(textColor.toULong()), overflow = TextOverflow.Ellipsis,
                softWrap = false, maxLines = maxLines, style = copyHere
            )
        }
        content()
    }
}
