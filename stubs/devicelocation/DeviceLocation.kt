// Stand-in for the device's position as Google Play services' fused location reports it (Play services
// can't run under Robolectric). A setting gives it: -Dpassenger.location=LAT,LNG puts the device there,
// "off" switches location off on the device, "nofix" leaves it on without a fix; unset, the device is
// at DEFAULT, a point the backend stand-in's map covers. Read anew on each request, so a host can move
// the device while the app runs.
package devicelocation

import android.location.Location
import android.os.SystemClock

object DeviceLocation {
    const val SETTING = "passenger.location"

    /** Keskustori, Tampere: inside the area the backend stand-in's geocoder and drivers serve. */
    const val DEFAULT_LATITUDE = 61.4980
    const val DEFAULT_LONGITUDE = 23.7610

    /** Horizontal accuracy the stand-in reports, in metres. */
    const val ACCURACY_METRES = 12f

    /** Whether location is switched on on the device. */
    @JvmStatic
    fun isEnabled(): Boolean = setting() != "off"

    /** The device's current fix, or null when location is off or has no fix. */
    @JvmStatic
    fun current(): Location? {
        val value = setting()
        if (value == "off" || value == "nofix") return null
        val (latitude, longitude) = if (value == null) {
            DEFAULT_LATITUDE to DEFAULT_LONGITUDE
        } else {
            val parts = value.split(',').map { it.trim().toDouble() }
            require(parts.size == 2) { "-D$SETTING takes LAT,LNG, off or nofix, not '$value'" }
            parts[0] to parts[1]
        }
        return Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = ACCURACY_METRES
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
    }

    private fun setting(): String? = System.getProperty(SETTING)?.trim()?.takeIf { it.isNotEmpty() }?.lowercase()
}
