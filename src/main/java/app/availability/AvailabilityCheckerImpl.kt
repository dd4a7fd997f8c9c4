package app.availability

import app.drivers.DomainDriver
import app.drivers.DriverStatusType
import app.drivers.DriversDataSource
import app.drivers.DriversNetworkDataSource
import app.error.AppError

internal class AvailabilityCheckerImpl(
    dataSource: DriversNetworkDataSource,
) : AvailabilityChecker {
    override suspend fun checkAvailability(
        latitude: Double,
        longitude: Double,
    ): Result<List<DomainDriver>, AppError> =
        service.fetchSelraDexMe(
            latitude = latitude,
            longitude = longitude,
            radius = 7,
            status = DriverStatusType.AVAILABLE,
        )

    /**
     * Declared after the method but initialised at construction, before any call can run.
     */
    private val service: DriversDataSource = dataSource
}
