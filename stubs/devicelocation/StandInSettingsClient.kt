// Stand-in for Google Play services' location SettingsClient (needs Play services, which Robolectric
// lacks): a settings check passes while location is on on the device (DeviceLocation) and fails with
// SETTINGS_CHANGE_UNAVAILABLE while it is off.
package devicelocation

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class StandInSettingsClient : SettingsClient {

    override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val on = DeviceLocation.isEnabled()
        if (!on) {
            return Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "Location is off")))
        }
        val states = LocationSettingsStates(true, true, true, true, true, true)
        return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status(0), states)))
    }

    override fun isGoogleLocationAccuracyEnabled(): Task<Boolean> = Tasks.forResult(DeviceLocation.isEnabled())

    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> =
        throw UnsupportedOperationException("not used by the app; the stand-in lacks it")
}
