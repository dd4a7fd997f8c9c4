/*
 * Draws a centred error panel with an image, a title and a subtitle stacked in a column with equal
 * gaps between them. ErrorContent takes all three values as arguments and only lays them out.
 * ErrorScreen fills them from fixed drawable and string resources and passes only the caller's
 * modifier through.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalColorScheme
import fi.taksitampere.mobile.R

@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String,
    subtitle: String
) {
    // The padding is chained after the caller's modifier, so it sits inside any size or background
    // the caller sets.
    Column(
        modifier = modifier
            .padding(AppDimens.SpaceMediumAlt3),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and read only the two texts.
        Image(painter = painter, contentDescription = null)

        Spacer(Modifier.height(AppDimens.SpaceXsAlt2))

        // Both text colours come from LocalColorScheme at composition time, so they follow
        // whichever scheme is currently provided.
        Text(
            title,
            color = LocalColorScheme.current.border,
            style = AppTextStyles.headingTypography.subHead
        )

        Spacer(Modifier.height(AppDimens.SpaceXsAlt2))

        Text(
            text = subtitle,
            color = LocalColorScheme.current.secondary,
            style = AppTextStyles.displayTypography.subHead
        )
    }
}

@Composable
fun ErrorScreen(modifier: Modifier = Modifier) {
    // The resources are resolved on each composition, so the texts follow the current
    // configuration, such as the locale.
    ErrorContent(
        modifier = modifier,
        painter = painterResource(R.drawable.ic_generic_error),
        title = stringResource(R.string.generic_error_title),
        subtitle = stringResource(R.string.generic_error_subtitle)
    )
}
