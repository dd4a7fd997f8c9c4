/*
 * Draws a check-mark icon with extra-small padding whose tint shows an offer cell's selection: the
 * theme's primaryVariant when selected, its error color when not.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import fi.taksitampere.mobile.R
import app.offer2.OfferCell
import app.ui.theme.LocalAppColors as LocalColors

@Composable
fun CheckmarkIcon(modifier: Modifier = Modifier, item: OfferCell) {
    Icon(
            painterResource(R.drawable.ic_check),
            null,
            modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
            tint = if (item.isSelected) LocalColors.current.primaryVariant else LocalColors.current.error
    )
}
