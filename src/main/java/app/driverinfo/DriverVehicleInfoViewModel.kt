/*
 * Holds four optional driver and vehicle properties, each wrapped in PropertyState and null when
 * not supplied.
 */
package app.driverinfo

import com.belronex.passengerapp.presentation.base.PropertyState

data class DriverVehicleInfoViewModel(
    val reference: PropertyState<String>? = null,
    val driverId: PropertyState<String>? = null,
    val plate: PropertyState<String>? = null,
    val registrationPlate: PropertyState<String>? = null
)
