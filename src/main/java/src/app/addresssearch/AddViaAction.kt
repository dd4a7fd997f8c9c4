/*
 * Turns the toolbar action into an OK button that is enabled only once the selection is complete
 * and runs LaunchToolbarAction when tapped. It then refreshes the field states and appends one
 * empty address field, as long as fewer than three are shown.
 */
package app.addresssearch

import app.ui.components.FeesInfoRow
import app.ui2.getAppString
import fi.taksitampere.mobile.R
import java.util.UUID

class AddViaAction(
    private val viewModel: AddressViewModel
) : () -> Unit {
    override fun invoke() {
        // If toolbarState holds null, the safe call keeps it null and no button is set.
        viewModel.toolbarState.value =
            viewModel.toolbarState.value?.copy(
                toolbarAction = FeesInfoRow(
                    text = viewModel.getAppString(R.string.generic_menu_ok),
                    enabled = viewModel.isSelectionComplete(),
                    onClick = LaunchToolbarAction(viewModel)
                )
            )

        viewModel.refreshFieldStates()
        viewModel.itemsState.apply {
            // At most three address fields
            if (value.size < 3) {
                // The new field is paired with a null address, so it stays out of booking.vias
                // until an address is picked for it.
                viewModel.addressList += viewModel.createAddressField(
                    id = UUID.randomUUID().toString(),
                    initialValue = ""
                ) to null
                value = viewModel.addressList.map { it.first }
            }
        }
    }
}
