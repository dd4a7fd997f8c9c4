/*
 * Autocomplete row that wraps a recent entry, with a required non-null id.
 */
package address.autocomplete

import app.domain.recent.DomainRecent

internal data class AddressAutoCompleteRecent(
    override val id: String,
    val recent: DomainRecent,
) : AddressAutoCompleteItem
