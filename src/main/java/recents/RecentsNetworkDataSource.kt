/*
 * Fetches recent addresses over the network and maps them into domain recents, wrapped in a
 * Result. The call goes through safeExecute. A successful response is filtered and converted entry
 * by entry, while HTTP and exception failures become ResultError values.
 */
package recents

import app.core.NetworkClient
import app.booking.mapper.DefaultLatLngFactory
import app.core.NetworkResult
import app.core.letBothNonNull
import app.domain.recent.DomainRecent
import app.domain.recent.DomainRecents
import app.error.AppError
import app.di.toAppError
import app.result.Result
import app.trip.TripFetcher
import com.belronex.core.domain.model.address.DomainAddress

/**
 * [TripFetcher] implementation for Recent Locations.
 */
internal class RecentsNetworkDataSource(
    private val api: NetworkClient<RecentsApi>
): TripFetcher {

    override suspend fun fetchRecents(max: Int?): Result<DomainRecents> {
        val result = api.safeExecute {
            api.service.fetchRecents(max)
        }

        return when (result) {
            is NetworkResult.Success -> {
                // A success with a null body is reported as an error rather than as an empty list,
                // and the return inside run exits the whole function.
                val entries = result.body ?: run {
                    return Result.ResultError(
                        error = AppError(
                            message = "network error - unexpected null response body"
                        )
                    )
                }

                // Entries with a null or blank id are dropped before mapping, so three entries
                // where one has a blank id yield two recents.
                return Result.ResultSuccess(
                    data = DomainRecents(
                        entries
                            .filterNot { it.id.isNullOrBlank() }
                            .map {
                                // After that filter the id is never null, so its fallback is never
                                // used. A missing address text becomes empty, and the coordinates
                                // come from letBothNonNull over latitude and longitude.
                                DomainRecent(
                                    id = it.id ?: "",
                                    address = DomainAddress(
                                        description = it.address ?: "",
                                        coordinates = letBothNonNull(
                                            it.latitude,
                                            it.longitude,
                                            DefaultLatLngFactory
                                        ),
                                        types = it.locationTypes,
                                        dispatchAddressId = it.dispatchAddressId
                                    )
                                )
                            }
                    )
                )
            }

            is NetworkResult.HttpError -> Result.ResultError(error = result.errorBody.toAppError())

            is NetworkResult.ExceptionError -> Result.ResultError(
                error = AppError(message = "network error - unable to fetch recents")
            )
        }
    }

}
