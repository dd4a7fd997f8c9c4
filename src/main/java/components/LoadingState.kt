package components

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/**
 * The spinner a screen shows in place of content that is still loading.
 */
@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = AppTheme.colors.primary)
}
