package datasource

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import model.AddressSuggestions
import model.Addresses

/**
 * The backend's geocoding: suggestions for a typed text (optionally limited to one country and
 * biased to a point), a suggestion's details, and the addresses at a point. language is the
 * two-letter code the texts come in.
 */
interface AddressDataSource {
    suspend fun fetchAddressSuggestions(
        search: String,
        lang: String,
        restrictInCountryCode: String,
        lat: Double?,
        lon: Double?,
    ): Result<AddressSuggestions>

    suspend fun fetchAddressSuggestionDetails(suggestionId: String, lang: String): Result<DomainAddress>

    suspend fun fetchAddresses(language: String, latitude: Double, longitude: Double, limit: Int?): Result<Addresses>
}
