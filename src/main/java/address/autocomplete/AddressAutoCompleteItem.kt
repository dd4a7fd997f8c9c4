/*
 * Common sealed type for every autocomplete row, so a `when` expression over its implementations
 * can be exhaustive without an else branch.
 */
package address.autocomplete

sealed interface AddressAutoCompleteItem {
    /**
     * Nullable because the header and add-favourite rows default it to null, while the favourite,
     * recent and suggestion rows always supply one.
     */
    val id: String?
}
