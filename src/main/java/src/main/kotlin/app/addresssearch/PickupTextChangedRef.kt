/*
 * Stores edited pickup text as the pickup description, then fetches suggestions for that text; the
 * type is unused.
 */
package app.addresssearch

class PickupTextChangedRef(
    private val receiver: AddressViewModel
) : (String, Any) -> Unit {

    override fun invoke(text: String, type: Any) {
        receiver.setPickupDescription(text)
        receiver.fetchSuggestions(text)
    }

}
