/*
 * Declares the Retrofit endpoints for the pairing flow: looking up pairing info by a reference,
 * creating a pairing intent, asking for a code to be sent for an intent, and validating that code.
 * Each call is a suspend function that returns a Retrofit Response, so callers read the HTTP
 * status and error body themselves.
 */
package pairing.network

import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PairingApi {

    @GET("v1/pairing-info")
    suspend fun getPairingInfo(
        @Query("reference") reference: String
    ): Response<List<PairingInfo>>

    @POST("v1/pairing-intents/{pairingIntentId}/validate")
    suspend fun validatePairingIntent(
        @Path("pairingIntentId") pairingIntentId: String,
        @Body validatePairingIntentRequestBody: ValidatePairingIntentRequestBody
    ): Response<PairingIntentResponse>

    /**
     * Response<Void> carries only the status, so this call returns no payload for callers to read.
     */
    @POST("v1/pairing-intents/{pairingIntentId}/code")
    suspend fun sendPairingCode(
        @Path("pairingIntentId") pairingIntentId: String
    ): Response<Void>

    @POST("v1/pairing-intents")
    suspend fun createPairingIntent(
        @Body createPairingIntentRequestBody: CreatePairingIntentRequestBody
    ): Response<PairingIntentResponse>

}
