/*
 * Declares the Retrofit endpoints for the current user. Each suspending call returns the raw
 * Response so callers can tell HTTP failures from success, and calls that carry no response body
 * are typed Void.
 */
package app.user.remote

import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {

    @POST("v2/me/devices")
    suspend fun registerDevice(
        @Body registerDeviceRequestBody: RegisterDeviceRequestBody
    ): Response<Void>

    @POST("v1/emails/verify")
    suspend fun verifyUserEmail(
        @Body verifyEmailBody: VerifyEmailRequestBody
    ): Response<Void>

        @GET("v1/me")
        suspend fun getUser(): Response<User>

        @DELETE("v1/me")
        suspend fun deleteUserAccount(): Response<Void>

        /**
         * When lang is null, Retrofit leaves the lang query parameter out of the URL, so the same
         * call serves requests with and without a language.
         */
        @PUT("v2/me")
        suspend fun updateUser(
            @Query("lang") lang: String?,
            @Body updateUser: User
        ): Response<Void>
}
