package app.addresssearch

import booking.model.PlaceholderFieldType

/**
 * The pickup field's clear button: the pickup is dropped so a new one can be picked.
 */
class PickupClearHandler(private val viewModel: AddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearField(PlaceholderFieldType)
    }
}
