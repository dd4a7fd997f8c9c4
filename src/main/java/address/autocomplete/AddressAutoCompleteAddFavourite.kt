/*
 * Autocomplete row that offers to add a favourite of the given type; because the id defaults to
 * null, two such rows built without an id are equal as data classes whenever their types match.
 */
package address.autocomplete

import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal data class AddressAutoCompleteAddFavourite(
    override val id: String? = null,
    val type: DomainFavouriteType,
) : AddressAutoCompleteItem
