package app.remotesettings

import com.belronex.core.data.model.configuration.AppRemoteSettings

import app.response.HttpResponse

import app.request.Endpoint

interface RemoteSettingsApi {
    /**
     * Settings are read from this path relative to the client's base address.
     */
    @Endpoint("/v1/booking-ui-settings")
    suspend fun fetchRemoteSettings(): HttpResponse<AppRemoteSettings>
}
