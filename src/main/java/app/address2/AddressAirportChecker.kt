/*
 * Declares a check of whether an address is tagged as an airport.
 */
package app.address2

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

interface AddressAirportChecker {
    fun checkAirport(address: DomainAddress?): Result<Boolean>
}
