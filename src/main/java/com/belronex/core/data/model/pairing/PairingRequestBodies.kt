package com.belronex.core.data.model.pairing

/**
 * The code the driver's terminal shows, which proves the passenger is at the taxi.
 */
data class ValidatePairingIntentRequestBody(
    val code: String? = null,
)

/**
 * Starts pairing with the ride of the given reference at the given fleet.
 */
data class CreatePairingIntentRequestBody(
    val bookingReferenceId: String? = null,
    val fleetId: String? = null,
)
