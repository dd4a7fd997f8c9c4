/*
 * Draws the search drawable tinted with the theme's secondary colour, and reuses the driver search
 * input string as its accessibility content description.
 */
package app.pairing

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fi.taksitampere.mobile.R

@Composable
fun SearchDriverIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = stringResource(R.string.pair_pay_search_driver_input),
        tint = MaterialTheme.colors.secondary
    )
}
