/*
 * Resets the selected field type to DefaultFieldType, then applies the selected address.
 */
package app.addresssearch

import booking.model.DefaultFieldType

class SetStateAction(
    private val viewModel: AddressViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.selectedFieldType = DefaultFieldType

        // Runs after the reset, so it sees DefaultFieldType.
        viewModel.applySelectedAddress()
    }

}
