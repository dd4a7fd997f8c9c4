/*
 * Turns the pairing network driver and vehicle into domain models, copying fields one for one, and
 * a null input gives null.
 */
package app.booking.mapper

import com.belronex.core.data.model.pairing.PairingDriver
import com.belronex.core.data.model.pairing.PairingVehicle
import com.belronex.core.domain.model.pairing.DomainPairingDriver
import com.belronex.core.domain.model.pairing.DomainPairingVehicle

/**
 * Maps the driver and vehicle of a ride offered for pairing.
 */
object DomainMapper {
    /**
     * The avatar comes from the caller, not from PairingDriver, and is dropped when driver is
     * null.
     */
    fun toDomainDriver(driver: PairingDriver?, avatarUri: String?): DomainPairingDriver? =
        driver?.let { DomainPairingDriver(name = it.name, taxiNumber = it.taxiNumber, avatarUri = avatarUri) }

    fun toDomainVehicle(vehicle: PairingVehicle?): DomainPairingVehicle? =
        vehicle?.let {
            // Every field keeps its name, and none is converted.
            DomainPairingVehicle(
                make = it.make,
                model = it.model,
                registrationNumber = it.registrationNumber,
                taxiStandName = it.taxiStandName,
                licenseNumber = it.licenseNumber,
            )
        }
}
