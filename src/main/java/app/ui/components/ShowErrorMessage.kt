package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fi.taksitampere.mobile.R

/**
 * An error message under the given [title]: the generic error image and subtitle
 * ([ErrorContent]); [ReplayContentLambda] shows it again.
 */
@Composable
fun showErrorMessage(title: String, modifier: Modifier = Modifier) {
    ErrorContent(
        modifier = modifier,
        painter = painterResource(R.drawable.ic_generic_error),
        title = title,
        subtitle = stringResource(R.string.generic_error_subtitle)
    )
}
