/*
 * Answers nearby-driver availability by delegating to a driver data source. The query is fixed to
 * drivers with the AVAILABLE status and a limit of 7, so only the coordinates vary per call.
 */
package app.availability

import app.booking.domain.BookingTrip as DomainDriver
import filters.DriverStatusFilter as DriverStatusType
import datasource.DriversDataSource
import app.drivers.DriversNetworkDataSource
import app.result.Result

internal class AvailabilityCheckerImpl(
    dataSource: DriversNetworkDataSource,
) : AvailabilityChecker {
    override suspend fun checkAvailability(
        latitude: Double,
        longitude: Double,
    ): Result<List<DomainDriver>> =
        service.fetchSelraDexMe(
            latitude = latitude,
            longitude = longitude,
            limit = 7,
            status = DriverStatusType.AVAILABLE,
        )

    /**
     * Initialised from the constructor argument. It is read only when checkAvailability runs, so
     * its place after that method does not matter.
     */
    private val service: DriversDataSource = dataSource
}
