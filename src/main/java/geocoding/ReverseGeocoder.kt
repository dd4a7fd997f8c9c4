package geocoding

import com.belronex.core.domain.model.address.DomainAddress
import result.Resource

/**
 * Finds the address at a point.
 */
interface ReverseGeocoder {
    suspend fun reverseGeocode(latitude: Double, longitude: Double): Resource<DomainAddress>
}
