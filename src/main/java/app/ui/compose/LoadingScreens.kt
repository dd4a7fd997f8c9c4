/*
 * The loading screen wraps the shared loading lambda in AppTheme, so it shows the sending screen:
 * a HighlightedTitle with the sending-booking text, SpaceLargeAlt padding and IconHeader as its
 * content.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.elnovia.HighlightedTitle
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

@Composable
fun showLoadingScreen() {
    AppTheme(content = ComposeSingletons.loadingContentLambda)
}

@Composable
fun showSendingScreen() {
    HighlightedTitle(
        title = stringResource(R.string.elnoVia_screen_loadingText_sendingBookingInformation),
        innerPadding = AppDimens.SpaceLargeAlt,
        content = ComposeSingletons.sendingContentLambda,
    )
}
