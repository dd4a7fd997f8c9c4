/*
 * Declares a Retrofit endpoint that suspends while it fetches offers with ETAs for one offer type
 * between a pickup point and a destination point.
 */
package app.offers

import com.belronex.core.data.model.offer.OfferType
import com.belronex.core.data.model.offer.OffersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OfferEtaApi {
    /**
     * The offer type fills the path segment. Retrofit leaves null query values out of the URL, and
     * the raw Response is returned so that callers can check the status and the error body.
     */
    @GET("v4/offersEta/{offerType}")
    suspend fun fetchOfferEta(
        @Path("offerType") offerType: OfferType,
        @Query("pickupLatitude") pickupLatitude: Double,
        @Query("pickupLongitude") pickupLongitude: Double,
        @Query("destinationLatitude") destinationLatitude: Double,
        @Query("destinationLongitude") destinationLongitude: Double,
        @Query("businessAccountId") businessAccountId: String?,
        @Query("pickupDispatchAddressId") pickupDispatchAddressId: String?,
        @Query("destinationDispatchAddressId") destinationDispatchAddressId: String?,
        @Query("lang") lang: String,
    ) : Response<OffersResponse>
}
