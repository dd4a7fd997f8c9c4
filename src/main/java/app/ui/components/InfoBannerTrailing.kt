package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme

/**
 * The trailing slot of an info banner: an info sign in the info colour.
 */
val infoBannerTrailing: @Composable (Modifier) -> Unit = { modifier ->
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = null,
        modifier = modifier.then(Modifier.size(AppDimens.IconSize)),
        tint = AppTheme.colors.info,
    )
}
