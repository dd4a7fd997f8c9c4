package app.address

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import location.Coordinates
import model.AddressSuggestions

/**
 * The addresses the address screens look up, in the device's language: suggestions for a typed
 * text (restricted to a country when countryCode is not empty, biased to near when given), the
 * full address of a suggestion, and the address at a point.
 */
interface AddressRepository {
    suspend fun getSuggestions(query: String, countryCode: String, near: Coordinates?): Result<AddressSuggestions>

    suspend fun getSuggestionDetails(suggestionId: String): Result<DomainAddress>

    suspend fun getAddressAt(coordinates: Coordinates): Result<DomainAddress>
}
