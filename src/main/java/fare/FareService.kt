/*
 * Contract for fetching a fare from a request body, a user, an optional payment method and
 * passenger types, as a Result.
 */
package fare

import app.fare2.DomainFare
import app.result.Result
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.fare.FetchFareRequestBody

interface FareService {
    suspend fun fetchFare(
        request: FetchFareRequestBody,
        userId: String,
        paymentMethod: PaymentMethodTypeV2?,
        passengerTypes: List<String>,
    ): Result<DomainFare>
}
