package addressui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import address.AddressItem
import app.addresses.renderLiveList

/**
 * The address list of a sheet: headers and address rows as [addresses] holds them, nothing until
 * it has a value.
 */
@Composable
fun AddressContent(addresses: LiveData<List<AddressItem>>, modifier: Modifier = Modifier) {
    renderLiveList(addresses, modifier)
}
