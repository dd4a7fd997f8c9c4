/*
 * Fills a lookup table sized to VehicleType's constants once, at object initialization.
 */
package app.offer

import booking.model.VehicleType

/** Ordinal lookup table for `when` branches over [VehicleType]. */
object PaymentTypeSwitchMap {
    @JvmField
    val SWITCH_MAP_VEHICLE_TYPE: IntArray

    init {
        val result = IntArray(VehicleType.values().size)

        // A missing TAXI constant is swallowed, leaving the table all zeros.
        try {
            VehicleType.TAXI
            result[1] = 1
        } catch (exc: NoSuchFieldError) {
        }
        SWITCH_MAP_VEHICLE_TYPE = result
    }
}
