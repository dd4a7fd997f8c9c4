package app.addresssearch

/**
 * Text typed into the destination field: it is kept and searched.
 */
class DestinationTextChangedHandler(private val viewModel: AddressViewModel) : (String, Any?) -> Unit {
    override fun invoke(text: String, fieldType: Any?) {
        viewModel.onDestinationTextChanged(text)
    }
}
