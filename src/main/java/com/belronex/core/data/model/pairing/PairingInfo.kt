package com.belronex.core.data.model.pairing

/**
 * A ride at a taxi the passenger can pair their booking with (GET v1/pairing-info): the dispatch
 * booking's reference, its fleet, the driver and the vehicle.
 */
data class PairingInfo(
    val bookingReferenceId: String? = null,
    val fleetId: String? = null,
    val driver: PairingDriver? = null,
    val vehicle: PairingVehicle? = null,
)

/**
 * The driver of a ride offered for pairing.
 */
data class PairingDriver(
    val name: String? = null,
    val taxiNumber: String? = null,
)

/**
 * The vehicle of a ride offered for pairing.
 */
data class PairingVehicle(
    val make: String? = null,
    val model: String? = null,
    val registrationNumber: String? = null,
    val taxiStandName: String? = null,
    val licenseNumber: String? = null,
)
