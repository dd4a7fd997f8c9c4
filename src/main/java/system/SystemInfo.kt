/*
 * Holds a snapshot of battery and power state; a new instance reports level -1 and all flags
 * false.
 */
package system

data class SystemInfo(
    val batteryFullOrCharging: Boolean = false,
    val batteryLevel: Int = -1,
    val powerSaveMode: Boolean = false,
    val onExternalPowerSource: Boolean = false,
) {
    enum class BatteryStatus {
        UNKNOWN,
        CHARGING,
        DISCHARGING,
        NOT_CHARGING,
        FULL,
    }
}
