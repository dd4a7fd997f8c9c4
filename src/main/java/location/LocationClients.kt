package location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import devicelocation.DeviceLocation
import devicelocation.StandInFusedLocationClient
import devicelocation.StandInSettingsClient

/**
 * Where the location repository gets its fused-location and location-settings clients: Google Play
 * services, or, where -Dpassenger.location is set (a host without Play services, such as
 * Robolectric), the device-location stand-in in stubs/devicelocation.
 */
object LocationClients {
    private val useStandIn: Boolean get() = System.getProperty(DeviceLocation.SETTING) != null

    fun fusedLocationClient(context: Context): FusedLocationProviderClient =
        if (useStandIn) StandInFusedLocationClient() else LocationServices.getFusedLocationProviderClient(context)

    fun settingsClient(context: Context): SettingsClient =
        if (useStandIn) StandInSettingsClient() else LocationServices.getSettingsClient(context)
}
