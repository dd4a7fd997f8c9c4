/*
 * Autocomplete row that wraps a saved favourite; unlike the header and add-favourite rows, it must
 * be given a non-null id.
 */
package address.autocomplete

import com.belronex.core.domain.model.favourites.DomainFavourite

internal data class AddressAutoCompleteFavourite(
    override val id: String,
    val favourite: DomainFavourite,
) : AddressAutoCompleteItem
