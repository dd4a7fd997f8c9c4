/*
 * Autocomplete row that wraps a suggested address, with a required non-null id.
 */
package address.autocomplete

import com.belronex.core.domain.model.address.DomainAddress

internal data class AddressAutoCompleteSuggestion(
    override val id: String,
    val address: DomainAddress,
) : AddressAutoCompleteItem
