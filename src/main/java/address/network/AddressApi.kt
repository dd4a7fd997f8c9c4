/*
 * Declares the Retrofit endpoints for address lookup: text-search suggestions, details for one
 * suggestion by id, and reverse geocoding of a coordinate pair. Each call is a suspend function
 * that returns the raw Response, so callers get the HTTP status and error body instead of an
 * exception for non-2xx codes.
 */
package address.network

import com.belronex.core.data.model.address.ReverseGeocodeResponse
import com.belronex.core.data.model.address.SuggestionDetailsResponse
import com.belronex.core.data.model.address.SuggestionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApi {

    @GET("v1/geo/suggestions")
    suspend fun getSuggestions(
        @Query("search") search: String,
        @Query("lang") lang: String,
        @Query("restrictInCountryCode") restrictInCountryCode: String,
        @Query("latitude") lat: Double?,
        @Query("longitude") lon: Double?,
    ): Response<SuggestionsResponse>

    @GET("v1/geo/suggestions/{suggestionId}")
    suspend fun getSuggestionDetails(
        @Path("suggestionId") suggestionId: String,
        @Query("lang") lang: String,
    ): Response<SuggestionDetailsResponse>

    @GET("v1/geo/geocoder/reverse")
    suspend fun reverseGeocode(
        @Query("lang") lang: String,
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("limit") limit: String?,
    ): Response<ReverseGeocodeResponse>

}
