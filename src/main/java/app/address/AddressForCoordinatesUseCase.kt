/*
 * Declares a suspending lookup that turns a latitude and longitude into a single address result.
 */
package app.address

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

interface AddressForCoordinatesUseCase {
    suspend fun fetchAddress(
        latitude: Double,
        longitude: Double,
    ): app.result.Result<DomainAddress>
}
