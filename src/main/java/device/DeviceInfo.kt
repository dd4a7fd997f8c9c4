/*
 * Abstracts the device model, SDK level and OS version behind an interface.
 */
package device

interface DeviceInfo {
    fun getModel(): String
    fun getSdkVersion(): Int
    fun getOsVersion(): String
}
