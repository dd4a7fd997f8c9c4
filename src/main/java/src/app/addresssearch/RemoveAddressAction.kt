/*
 * Removes the via field with the given tag and rebuilds the visible items and booking.vias from
 * what is left. It then clears the selection and updates the toolbar.
 */
package app.addresssearch

import booking.model.ViaFieldType

class RemoveAddressAction(
    private val viewModel: AddressViewModel,
    private val fieldType: ViaFieldType
) : () -> Unit {

    override fun invoke() {
        viewModel.run {
            itemsState.apply {
                if (value.isNotEmpty()) {
                    // Only the first field with a matching tag is removed. If none matches, the
                    // list is kept, but items and vias are still republished.
                    val index = addressList.indexOfFirst { it.first.inputFieldModel.tag == fieldType }
                    if (index >= 0) addressList.removeAt(index)
                    value = addressList.map { it.first }
                    booking.vias = addressList.filter { it.second != null }.mapNotNull { it.second }
                }
            }

            // The selection is cleared even when the items list was empty and nothing was removed.
            selectedFieldType = null
            selectFieldType(null)
            updateToolbar()
        }
    }

}
