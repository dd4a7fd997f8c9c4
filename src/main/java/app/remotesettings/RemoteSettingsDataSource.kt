/*
 * Suspending contract that returns remote settings wrapped in the app's Result type.
 */
package app.remotesettings

import app.result.Result

import com.belronex.core.data.model.configuration.AppRemoteSettings

interface RemoteSettingsDataSource {
    suspend fun fetchRemoteSettings(): Result<AppRemoteSettings>
}
