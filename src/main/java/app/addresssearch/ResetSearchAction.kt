/*
 * Resets the selected field to PlaceholderFieldType, then rebuilds the field items so they match
 * it.
 */
package app.addresssearch

import booking.model.PlaceholderFieldType

internal class ResetSearchAction(private val viewModel: AddressViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.selectedFieldType = PlaceholderFieldType
        viewModel.refreshFieldItems()
    }
}
