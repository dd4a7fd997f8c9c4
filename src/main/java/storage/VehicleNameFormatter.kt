package storage

import android.app.Application
import app.booking.domain.DomainVehicle
import app.booking.domain.VehicleNameBuilder
import util.formatName

object VehicleNameFormatter {
    fun VehicleNameFormatterHelper(vehicle: DomainVehicle, context: Application): String? {
        // Builds a fresh VehicleNameBuilder per call; a null result passes through unchanged.
        return formatName(vehicle.make, vehicle.model, VehicleNameBuilder(vehicle, context))
    }
}
