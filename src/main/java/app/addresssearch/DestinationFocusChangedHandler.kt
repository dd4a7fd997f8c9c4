package app.addresssearch

/**
 * Focus change of the destination field; the field's tag tells which field it is.
 */
class DestinationFocusChangedHandler(private val viewModel: AddressViewModel) : (Boolean, Any?) -> Unit {
    override fun invoke(isFocused: Boolean, fieldType: Any?) {
        viewModel.onFieldFocused(isFocused, fieldType)
    }
}
