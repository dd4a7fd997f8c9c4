/*
 * Holds the display data for one pairing suggestion row; every field defaults to null, and onClick
 * receives the row's index.
 */
package app.pairing

import app.driverinfo.DriverVehicleInfo

data class PairingInfoSuggestionsItem(
    val bookingReferenceId: String? = null,
    val vehicleTitle: CharSequence? = null,
    val driverVehicleInfo: DriverVehicleInfo? = null,
    val isConfirmingPairing: Boolean? = null,
    val isClickable: Boolean? = null,
    val onClick: ((Int) -> Unit)? = null
)
