/*
 * Acts as the destination text-change callback: each new text becomes the destination description,
 * then drives a suggestion fetch.
 */
package app.addresssearch

class DestinationTextChangedRef(private val receiver: AddressViewModel) : (String, Any?) -> Unit {
    override fun invoke(p1: String, p2: Any?) {
        receiver.setDestinationDescription(p1)
        receiver.fetchSuggestions(p1)
    }
}
