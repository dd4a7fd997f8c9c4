/*
 * Draws the view model's address rows inside the app theme.
 */
package app.addresses.ui

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

@Composable
fun AddressSearchScreen(
    viewModel: AbstractAddressSearchViewModel
) {
    AppTheme {
        RecentAddressList(viewModel.addresses)
    }
}
