package app.booking.domain

import android.app.Application

/**
 * Builds a vehicle's display name from its make and model: "Make Model", followed by the vehicle's
 * colour when it has one ("Volkswagen Passat, Silver"), as the ride screens show the car.
 */
class VehicleNameBuilder(
    private val vehicle: DomainVehicle,
    @Suppress("unused") private val context: Application,
) : (String?, String?) -> String? {
    override fun invoke(make: String?, model: String?): String? =
        listOfNotNull(
            listOfNotNull(make?.takeIf { it.isNotBlank() }, model?.takeIf { it.isNotBlank() }).joinToString(" ").ifBlank { null },
            vehicle.color?.takeIf { it.isNotBlank() },
        ).joinToString(", ").ifBlank { null }
}
