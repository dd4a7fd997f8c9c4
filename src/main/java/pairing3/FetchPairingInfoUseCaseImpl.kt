/*
 * Resolves a pairing code in two steps: it checks the code with the injected validator, then asks
 * the remote source and maps the outcome to a PairingInfoResult.
 */
package pairing3

import app.error.AppError
import app.pairing.PairingInfoResult
import app.pairing.remote.BookingPairingRemoteSource
import app.payment.CardNumberValidator
import app.result.Result

class FetchPairingInfoUseCaseImpl(
    private val bookingPairingRemoteSource: BookingPairingRemoteSource,
    private val pairingCodeValidator: CardNumberValidator,
) : FetchPairingInfoUseCase {

    override suspend fun fetchPairingInfo(pairingCode: String): PairingInfoResult {
        // An invalid code returns NotFound at once, without any remote call.
        if (!pairingCodeValidator.isValid(pairingCode)) {
            return PairingInfoResult.NotFound
        }

        return when (val result = bookingPairingRemoteSource.fetchPairingInfo(pairingCode)) {
            is Result.ResultSuccess -> {
                val variants = result.data
                when {
                    // An empty list from the remote source is treated the same as an invalid code.
                    variants.isEmpty() -> PairingInfoResult.NotFound
                    else -> PairingInfoResult.Found(variants)
                }
            }
            is Result.ResultError -> {
                val error = result.error
                when {
                    // Only this one error code maps to Disabled. Any other error, including a null
                    // error, becomes Failed, and a fixed message replaces the server's message.
                    error?.code == "BOOKING-PAIRING-SERVICE-19" -> PairingInfoResult.Disabled(AppError(message = "Pairing is disabled"))
                    else -> PairingInfoResult.Failed(AppError(message = "Failed to fetch pairing info."))
                }
            }
        }
    }
}
