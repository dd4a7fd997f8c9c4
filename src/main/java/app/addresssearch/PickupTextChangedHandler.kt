package app.addresssearch

/**
 * Text typed into the pickup field: it is kept and searched.
 */
class PickupTextChangedHandler(private val viewModel: AddressViewModel) : (String, Any?) -> Unit {
    override fun invoke(text: String, fieldType: Any?) {
        viewModel.onPickupTextChanged(text)
    }
}
