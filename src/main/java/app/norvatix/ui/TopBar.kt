/*
 * Draws a full-width header with a round close button at its right edge and the screen title below
 * it on the left. A tap on the circle calls the caller's onCloseClick, and the header holds no
 * state. All colors are read from LocalColorScheme.current, so they follow the active theme.
 */
package app.norvatix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalColorScheme
import fi.taksitampere.mobile.R

@Composable
fun topBar(modifier: Modifier = Modifier, screenTitle: String, onCloseClick: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip comes before background, so the fill is painted as a 56dp circle, and before
        // clickable, so the press ripple is clipped to that circle too. The touch target is still
        // the full 56dp box.
        Box(
            modifier = Modifier.size(56.dp)
                .clip(CircleShape)
                .background(LocalColorScheme.current.onPrimary)
                .clickable(onClick = onCloseClick)
                .align(Alignment.End),
            contentAlignment = Alignment.Center,
        ) {
            // The 28dp icon sits centered in the 56dp circle. With a null contentDescription,
            // screen readers get no label for it.
            Icon(
                painter = painterResource(id = R.drawable.ic_clear),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = LocalColorScheme.current.primaryVariant
            )
        }

        // The Start alignment places the title on the left, under the right-aligned button.
        Text(
            text = screenTitle,
            modifier = Modifier
                .align(Alignment.Start),
            color = LocalColorScheme.current.primaryVariant,
            style = AppTextStyles.bodyTypography.heading2
        )
    }
}
