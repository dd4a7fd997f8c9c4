/*
 * Answers the airport check from the address's type tags and fails only when no address is given
 * at all.
 */
package app.address2

import app.error.AppError
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress

class AddressAirportCheckerImpl : AddressAirportChecker {
    override fun checkAirport(address: DomainAddress?): Result<Boolean> {
        // A null types list gives success false, while types ["street", "airport"] give success
        // true.
        return address?.let { domainAddress ->
            Result.ResultSuccess(domainAddress.types?.any { it == "airport" } == true)
        } ?: Result.ResultError(AppError("Invalid address passed"))
    }
}
