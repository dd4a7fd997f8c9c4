package storage

import android.app.Application
import app.booking.domain.DomainVehicle
import app.booking.domain.VehicleNameBuilder
import com.belronex.core.domain.model.pairing.DomainPairingVehicle
import util.formatName

/** Formats a vehicle's display name (make, model and colour) for the screens that show the car. */
object VehicleNameFormatter {
    /** The vehicle's name, or null when it has neither make nor model. */
    fun format(vehicle: DomainVehicle, context: Application): String? = VehicleNameFormatterHelper(vehicle, context)

    /** The name of a taxi found for pairing, formatted as a booking's vehicle. */
    fun formatName(vehicle: DomainPairingVehicle, context: Application): String? = format(
        DomainVehicle(
            make = vehicle.make,
            model = vehicle.model,
            plate = vehicle.registrationNumber,
            licence = vehicle.licenseNumber,
        ),
        context,
    )

    fun VehicleNameFormatterHelper(vehicle: DomainVehicle, context: Application): String? {
        // Builds a fresh VehicleNameBuilder per call; a null result passes through unchanged.
        return formatName(vehicle.make, vehicle.model, VehicleNameBuilder(vehicle, context))
    }
}
