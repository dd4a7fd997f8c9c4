/*
 * Holds one autocomplete response: the rows in display order, plus a source icon kind that may be
 * null.
 */
package address.autocomplete

import search.IconKind

data class AddressAutoCompleteItems(
    val items: List<AddressAutoCompleteItem>,
    val source: IconKind?,
)
