package app.driverinfo

import com.belronex.passengerapp.presentation.base.PropertyState

/**
 * The identifying details of a taxi in the pairing search results: its registration number, taxi
 * (door) number, taxi stand and licence number; each shown only when present.
 */
data class DriverVehicleInfo(
    val vehicleRegNumber: PropertyState<String?>? = null,
    val taxiNumber: PropertyState<String?>? = null,
    val taxiStandName: PropertyState<String?>? = null,
    val licenseNumber: PropertyState<String?>? = null,
) {
    /** The taxi number, shown under the "plate" title of a result row. */
    val plate: PropertyState<String?>? get() = taxiNumber

    /** The vehicle's registration plate. */
    val registrationPlate: PropertyState<String?>? get() = vehicleRegNumber
}
