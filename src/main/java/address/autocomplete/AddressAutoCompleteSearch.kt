/*
 * Contract for a suspending address lookup that returns its rows wrapped in a Result, so callers
 * handle failure as a value rather than an exception.
 */
package address.autocomplete

import app.result.Result

interface AddressAutoCompleteSearch {
    suspend fun fetchAddresses(isInCountryOnly: Boolean, query: String): Result<AddressAutoCompleteItems>
}
