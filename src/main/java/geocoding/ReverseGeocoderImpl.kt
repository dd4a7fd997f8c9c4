/*
 * Turns a latitude and longitude into one DomainAddress. The network client runs the
 * reverse-geocode call, and the NetworkResult it returns is mapped to a Resource.
 */
package geocoding

import address.network.AddressApi
import app.booking.mapper.CoordinatesMapper
import app.core.BelroNexNetworkClient
import app.core.NetworkResult
import app.di.toAppError
import app.error.AppError
import com.belronex.core.domain.model.address.DomainAddress
import java.util.Locale
import result.Resource

/**
 * Asks the backend's reverse geocoder (GET v1/geo/geocoder/reverse) for the nearest address, in
 * the device's language. No address at the point is an error, as is any failed request.
 */
class ReverseGeocoderImpl(
    private val api: BelroNexNetworkClient<AddressApi>,
) : ReverseGeocoder {

    override suspend fun reverseGeocode(latitude: Double, longitude: Double): Resource<DomainAddress> {
        val result = api.safeExecute {
            // Asks for a single result; the mapping below reads only the first one in any case.
            api.service.reverseGeocode(
                lang = Locale.getDefault().language,
                lat = latitude,
                lon = longitude,
                limit = "1",
            )
        }
        // A success whose body or results list is null or empty becomes an error naming the point,
        // e.g. "no address at 60.17,24.94". An HTTP error is mapped from the backend's error body,
        // and any other result becomes the generic network error.
        return when (result) {
            is NetworkResult.Success -> result.body?.results?.firstOrNull()?.let {
                // A missing description becomes an empty string, and a missing isPlusCode reads as
                // false.
                Resource.Success(
                    DomainAddress(
                        description = it.description.orEmpty(),
                        coordinates = CoordinatesMapper.toLatLng(it.coordinates),
                        types = it.locationTypes,
                        isPlusCode = it.isPlusCode ?: false,
                    )
                )
            } ?: Resource.Error(AppError("no address at $latitude,$longitude"))
            is NetworkResult.HttpError -> Resource.Error(toAppError(result.errorBody))
            else -> Resource.Error(AppError("network error - unable to fetch addresses"))
        }
    }
}
