/*
 * Declares one Retrofit GET that returns the raw HTTP response for the booking UI settings.
 */
package app.remotesettings

import com.belronex.core.data.model.configuration.AppRemoteSettings

import retrofit2.Response

import retrofit2.http.GET

interface RemoteSettingsApi {
    @GET("/v1/booking-ui-settings")
    suspend fun fetchRemoteSettings(): Response<AppRemoteSettings>
}
