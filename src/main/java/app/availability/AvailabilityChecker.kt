package app.availability

import app.drivers.DomainDriver
import app.error.AppError

/**
 * Looks up drivers available around a coordinate pair.
 */
interface AvailabilityChecker {

    suspend fun checkAvailability(
        latitude: Double,
        longitude: Double,
    ): Result<List<DomainDriver>, AppError>
}
