package theme

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

/**
 * The app theme with a surface behind [content], for screens that fill a whole window (dialogs).
 */
@Composable
fun AppSurfaceTheme(content: @Composable () -> Unit) {
    AppTheme {
        Surface(color = AppTheme.colors.surface) {
            content()
        }
    }
}
