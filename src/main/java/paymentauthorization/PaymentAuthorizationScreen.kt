/*
 * Renders the payment authorization screen by placing AuthorizationTitle, inside the app theme, in
 * a box drawn with the theme's background colour. It passes the title strings together with the
 * content and footer lambdas held in AuthorizationSingletons, so each recomposition gets the same
 * lambda instances.
 */
package paymentauthorization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors as LocalAppColorScheme
import fi.taksitampere.mobile.R

/**
 * Renders the payment authorization screen.
 *
 * @param fillContent Controls whether the outer container uses `fillMaxSize()`.
 */
@Composable
fun PaymentAuthorizationScreen(
    fillContent: Boolean = true
) {
    AppTheme {
        // With fillContent false no size modifier is added, so the box takes its content's size
        // and the background covers only that area.
        val containerModifier = Modifier
            .background(LocalAppColorScheme.current.background, RectangleShape)
            .then(if (fillContent) Modifier.fillMaxSize() else Modifier)
        Box(modifier = containerModifier, contentAlignment = Alignment.Center) {
            AuthorizationTitle(
                title = stringResource(id = R.string.elnoVia_screen_title_authorize),
                subtitle = stringResource(id = R.string.elnoVia_screen_subtitle_authorize),
                subtitleBold = stringResource(id = R.string.elnoVia_screen_subtitle_authorize_format),
                content = AuthorizationSingletons.contentLambda,
                footer = AuthorizationSingletons.footerLambda
            )
        }
    }
}
