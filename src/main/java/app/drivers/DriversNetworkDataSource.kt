/*
 * Fetches driver states near a coordinate through the wrapped Retrofit service and turns each into
 * a BookingTrip carrying the driver id, location and map icon URL. The request runs inside
 * safeExecute, and its NetworkResult becomes a Result: a success with a body becomes the mapped
 * list, an HTTP error becomes the converted error body, and any other outcome becomes a generic
 * network error.
 */
package app.drivers

import app.booking.domain.BookingTrip
import app.booking.mapper.LatLngPairFactory
import app.core.NetworkClient
import app.core.NetworkResult
import app.core.letBothNonNull
import app.result.Result
import com.belronex.core.data.model.drivers.DriverStatusType
import com.belronex.core.domain.model.address.DomainAddress
import datasource.DriversDataSource
import filters.DriverStatusFilter
import app.error.AppError
import app.di.toAppError

class DriversNetworkDataSource(
    private val apiHolder: NetworkClient<DriverStateApi>,
) : DriversDataSource {
    override suspend fun fetchSelraDexMe(
        latitude: Double,
        longitude: Double,
        limit: Int?,
        status: DriverStatusFilter?,
    ): Result<List<BookingTrip>> {
        val result = apiHolder.safeExecute {
            apiHolder.service.getDriverStates(
                lat = latitude,
                lon = longitude,
                limit = limit?.toString(),
                status = when (status) {
                    DriverStatusFilter.AVAILABLE -> DriverStatusType.available
                    DriverStatusFilter.BUSY -> DriverStatusType.busy
                    null -> null
                },
            )
        }
        return when (result) {
            is NetworkResult.Success -> {
                // The body can be null even on success; the map is then skipped and data stays
                // null.
                val data = result.body?.map { item ->
                    BookingTrip(
                        reference = item.driverId,
                        location = DomainAddress(
                            coordinates = letBothNonNull(
                                item.driverLocation?.latitude,
                                item.driverLocation?.longitude,
                                LatLngPairFactory,
                            ),
                        ),
                        markerIconUrl = item.mapIconUrl,
                    )
                }
                // A success without a body is reported as an error rather than as an empty list.
                if (data != null) {
                    Result.ResultSuccess(data)
                } else {
                    Result.ResultError(
                        AppError(message = "Missing body"),
                    )
                }
            }

            is NetworkResult.HttpError -> {
                Result.ResultError(
                    result.errorBody.toAppError(),
                )
            }

            else -> {
                Result.ResultError(
                    AppError(
                        message = "network error - unable to fetch drivers",
                    ),
                )
            }
        }
    }
}
