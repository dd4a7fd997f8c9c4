package storage

import android.app.Application
import app.booking.domain.DomainVehicle
import app.booking.domain.VehicleNameBuilder
import util.formatName

/** Formats a vehicle's display name (make, model and colour) for the screens that show the car. */
object VehicleNameFormatter {
    /** The vehicle's name, or null when it has neither make nor model. */
    fun format(vehicle: DomainVehicle, context: Application): String? = VehicleNameFormatterHelper(vehicle, context)

    fun VehicleNameFormatterHelper(vehicle: DomainVehicle, context: Application): String? {
        // Builds a fresh VehicleNameBuilder per call; a null result passes through unchanged.
        return formatName(vehicle.make, vehicle.model, VehicleNameBuilder(vehicle, context))
    }
}
