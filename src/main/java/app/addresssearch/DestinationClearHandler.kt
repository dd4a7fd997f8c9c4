package app.addresssearch

import booking.model.DefaultFieldType

/**
 * The destination field's clear button: the destination is dropped so a new one can be picked.
 */
class DestinationClearHandler(private val viewModel: AddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearField(DefaultFieldType)
    }
}
