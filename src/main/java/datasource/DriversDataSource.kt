package datasource

import app.booking.domain.BookingTrip
import app.result.Result
import filters.DriverStatusFilter

/**
 * Looks up the drivers around a point: at most limit of them (all when null), of one state (any
 * when null).
 */
interface DriversDataSource {
    suspend fun fetchSelraDexMe(
        latitude: Double,
        longitude: Double,
        limit: Int?,
        status: DriverStatusFilter?,
    ): Result<List<BookingTrip>>
}
