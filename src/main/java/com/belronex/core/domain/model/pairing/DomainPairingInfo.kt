package com.belronex.core.domain.model.pairing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A ride at a taxi the passenger can pair their booking with. Parcelable, so the code screen can
 * take it as an argument.
 */
@Parcelize
data class DomainPairingInfo(
    val bookingReferenceId: String,
    val fleetId: String,
    val driver: DomainPairingDriver? = null,
    val vehicle: DomainPairingVehicle? = null,
) : Parcelable

/**
 * The driver of a ride offered for pairing; avatarUri is a picture of the driver, when known.
 */
@Parcelize
data class DomainPairingDriver(
    val name: String? = null,
    val taxiNumber: String? = null,
    val avatarUri: String? = null,
) : Parcelable

/**
 * The vehicle of a ride offered for pairing.
 */
@Parcelize
data class DomainPairingVehicle(
    val make: String? = null,
    val model: String? = null,
    val registrationNumber: String? = null,
    val taxiStandName: String? = null,
    val licenseNumber: String? = null,
) : Parcelable
