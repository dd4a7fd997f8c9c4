package app.pairing.codevalidation

import com.belronex.passengerapp.presentation.base.PropertyState

/**
 * Every field is optional, so an empty instance is valid before driver data arrives.
 */
data class CodeValidationDriverInfoViewModel(
    val driverImageUrl: String? = null,
    val driverName: PropertyState<String>? = null,
    val vehicleDescription: PropertyState<String>? = null,
    /** The taxi's registration plate, shown under the car. */
    val licensePlate: PropertyState<String>? = null,
)
