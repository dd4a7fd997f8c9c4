/*
 * Registers the device's push details with the user network source, but only for a logged-in user.
 * update checks the login state first, then gathers the push token and the stored installation id
 * and sends both in one registration request. The UI state of that request is returned unchanged,
 * and any missing piece becomes a UiError instead of a call.
 */
package app.device

import app.core.invokeIfBothNonNull
import app.error.AppError
import app.login.LoginState
import app.loginstate.LoginStateSourceImpl
import app.push.PushNotificationHandler
import app.result.Result
import app.result.UiState
import app.result.UiState.UiError
import app.settings.KeyValueStore
import app.user.remote.UserNetworkDataSource
import com.belronex.core.data.model.user.RegisterDeviceRequestBody

class DeviceUpdaterImpl(
    private val deviceInfoSource: PushNotificationHandler,
    private val settings: KeyValueStore,
    private val deviceRegistrar: UserNetworkDataSource,
    private val loginState: LoginStateSourceImpl
) : DeviceUpdater {

    override suspend fun update(): UiState {
        // The when covers both login states, so a logged-out user gets an error without any
        // lookups.
        return when (loginState.getLoginState()) {
            is LoginState.LoggedIn ->
                updateDeviceInfo()

            is LoginState.LoggedOut ->
                UiError(AppError("Must be logged in to update device"))
        }
    }

    private suspend fun updateDeviceInfo(): UiState {
        // A failed token lookup is folded to null, so it ends in the same missing-info error as a
        // missing installation id.
        val deviceId = when (val result = deviceInfoSource.getPushToken()) {
            is Result.ResultSuccess ->
                result.data
            is Result.ResultError ->
                null
        }

        val installationId = when (val result = settings.getString("PUSH_INSTALLATION_ID", null)) {
            is Result.ResultSuccess ->
                result.data
            is Result.ResultError ->
                null
        }

        // The request body takes the installation id first and the push token second, and the
        // elvis fallback covers a null from invokeIfBothNonNull.
        return invokeIfBothNonNull(deviceId, installationId) { deviceId, installationId ->
            deviceRegistrar.registerDevice(
                RegisterDeviceRequestBody(
                    installationId,
                    deviceId
                )
            )
        }
            ?: UiError(AppError("Missing device info to add device"))
    }
}
