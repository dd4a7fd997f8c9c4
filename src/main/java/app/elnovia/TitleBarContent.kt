package app.elnovia

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.theme.AppTextStyles

/**
 * The title bar's shared composable parts, held once so each recomposition reuses them.
 */
internal object TitleBarContent {
    /** The subtitle under a ride screen's title: body text in the surface colour. */
    val subtitleContent: @Composable (AnnotatedString) -> Unit = { text ->
        Text(
            text = text,
            color = MaterialTheme.colors.onBackground,
            style = AppTextStyles.headingTypography.bodyText,
        )
    }
}
