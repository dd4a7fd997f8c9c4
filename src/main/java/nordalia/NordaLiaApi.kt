/*
 * Retrofit interface that fetches passenger messages with a GET, passing the language as the lang
 * query parameter.
 */
package nordalia

import com.belronex.core.data.model.nordalia.PassengerMessage
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NordaLiaApi {

    @GET("/v1/passenger-messages")
    suspend fun fetchMessages(@Query("lang") lang: String): Response<List<PassengerMessage>>
    
}
