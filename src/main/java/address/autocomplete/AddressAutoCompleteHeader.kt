/*
 * Section header row for the autocomplete list, identified by its header type and an optional id
 * that defaults to null.
 */
package address.autocomplete

data class AddressAutoCompleteHeader(
    override val id: String? = null,
    val type: AddressAutoCompleteHeaderType,
) : AddressAutoCompleteItem
