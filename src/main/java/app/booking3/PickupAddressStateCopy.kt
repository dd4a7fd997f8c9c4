/*
 * Copies an address marker state with the pickup text, or the empty-state label when the text is
 * null. It sets the given loading flag and always clears isLocationOnly.
 */
package app.booking3

import fi.taksitampere.mobile.R
import app.map.model.AddressMapMarkerModel
import app.auth4.getAppString

class PickupAddressStateCopy(
    private val viewModel: BookingViewModel,
    private val text: String?,
    private val isLoading: Boolean,
) : (AddressMapMarkerModel) -> AddressMapMarkerModel {

    override operator fun invoke(
        state: AddressMapMarkerModel
    ): AddressMapMarkerModel = state.copy(
        description = text ?: viewModel.getAppString(R.string.pickup_address_empty_state_label),
        isLoading = isLoading,
        isLocationOnly = false,
    )
}
