/*
 * Declares the Retrofit POST call that sends a fare request body with corporation, optional
 * payment method type and coupon ids as query parameters.
 */
package fare2

import com.belronex.core.data.model.fare.FareResponse
import com.belronex.core.data.model.fare.FetchFareRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FareApi {
    @POST("/v2/fare")
    suspend fun fetchFare(
        @Query("corporationId") corporationId: String,
        @Query("paymentMethodType") paymentMethodType: String?,
        @Query("couponIds[]") couponIds: List<String>,
        @Body body: FetchFareRequestBody,
    ): Response<FareResponse>
}
