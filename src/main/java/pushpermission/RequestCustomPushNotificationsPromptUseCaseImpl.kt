/*
 * Decides whether a custom notification prompt should show: only on Android 13 (TIRAMISU) or
 * later, when the notification permission is not granted.
 */
package pushpermission

import android.Manifest
import android.os.Build
import app.result.Result
import device.DeviceInfo
import permission.PermissionRequester
import permission.PermissionResult
import usecase.ShouldShowUseCase

class RequestCustomPushNotificationsPromptUseCaseImpl(
    private val permissionRequester: PermissionRequester,
    private val buildVersionProvider: DeviceInfo,
) : ShouldShowUseCase {
    override suspend fun shouldShow(): Result<Boolean> {
        // Below API 33 the requester is never called, so SDK 32, for example, gives false.
        if (buildVersionProvider.getSdkVersion() < Build.VERSION_CODES.TIRAMISU) return Result.ResultSuccess(false)

        val permissionResult = permissionRequester.request(Manifest.permission.POST_NOTIFICATIONS)
        val isPermissionGranted = permissionResult == PermissionResult.Granted

        // Any permission result other than Granted gives true.
        return Result.ResultSuccess(!isPermissionGranted)
    }
}
