/*
 * Shows the driver search input string resource as a plain Text composable.
 */
package app.pairing

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fi.taksitampere.mobile.R

@Composable
fun SearchDriverHint() {
    Text(
        text = stringResource(R.string.pair_pay_search_driver_input)
    )
}
