package app.addresssearch

import com.belronex.core.presentation.AddressFieldType

/**
 * The remove button of a via row: that via leaves the route.
 */
class RemoveViaHandler(
    private val viewModel: AddressViewModel,
    private val fieldType: AddressFieldType
) : () -> Unit {
    override fun invoke() {
        viewModel.removeVia(fieldType)
    }
}
