/*
 * Screen scaffold with a toolbar header above a body that shows a loading indicator, an error
 * screen, the caller's content or nothing. The header gets the toolbar model with its color
 * replaced by the color argument. The column background falls back to the theme background when no
 * color is given.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import fi.taksitampere.mobile.R
import app.model.ToolbarModel
import app.ui.theme.AppDimens

@Composable
fun AppToolbar(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    showContent: Boolean,
    showError: Boolean,
    toolbar: ToolbarModel,
    color: Color? = null,
    elevation: Dp = AppDimens.SpaceSmallAlt4,
    content: @Composable () -> Unit
) {
    val backgroundColor = color ?: MaterialTheme.colors.background
    // The background is applied before the caller's modifier, so any padding the caller adds sits
    // inside the coloured area.
    Column(
        modifier = Modifier.background(backgroundColor).then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(AppDimens.SpaceMedium))
        // copy keeps the other toolbar fields. A null color stays null here rather than taking the
        // theme fallback.
        ToolbarHeader(toolbar.copy(color = color), elevation)
        Spacer(modifier = Modifier.height(AppDimens.SpaceSmallAlt4))
        // Branch order sets priority: loading wins over error, and error wins over content. For
        // example, isLoading true with showError true still shows only the indicator.
        when {
            isLoading -> StatusIndicator(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.padding_large))
                    .align(Alignment.CenterHorizontally)
            )
            showError -> ErrorScreen(Modifier.align(Alignment.CenterHorizontally))
            showContent -> content()
            else -> { /* render nothing */
            }
        }
    }
}
