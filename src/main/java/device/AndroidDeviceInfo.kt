/*
 * Supplies DeviceInfo values straight from android.os.Build, prefixing the release string with
 * "Android".
 */
package device

import android.os.Build

class AndroidDeviceInfo: DeviceInfo {
    override fun getModel(): String = Build.MODEL
    override fun getSdkVersion() = Build.VERSION.SDK_INT
    override fun getOsVersion() = "Android ${Build.VERSION.RELEASE}"
}
