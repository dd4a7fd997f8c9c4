package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * A round app-bar action button with no content of its own (AppBarContent): a tap target of the
 * modifier's size that runs [onClick].
 */
@Composable
fun ActionButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(modifier = modifier.clip(CircleShape).clickable(onClick = onClick))
}
