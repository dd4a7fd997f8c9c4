package address.autocomplete

/**
 * Source of autocomplete rows for a query, optionally restricted to the country.
 */
internal interface AddressAutoCompleteSearch {
    suspend fun fetchAddresses(isInCountryOnly: Boolean, query: String): AddressAutoCompleteItems
}
