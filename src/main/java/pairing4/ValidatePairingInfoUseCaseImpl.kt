/*
 * Validates a pairing code for a pairing intent. The code is first checked locally, then sent to
 * the pairing repository. On success, the intent id is written onto the returned booking, which is
 * then saved. Server error codes become separate ValidationResult cases.
 */
package pairing4

import app.core.invokeIfBothNonNull
import app.error.AppError
import app.pairing.PairingRepository
import app.payment.CardNumberValidator
import app.repository.BookingConfirmationService
import app.repository.BookingRepositoryImpl
import app.result.Result
import app.validation.ValidationResult
import app.validator.CodeValidator
import pairing.network.PairingNetworkDataSource

class ValidatePairingInfoUseCaseImpl(
    pairingNetwork: PairingNetworkDataSource,
    cardValidator: CardNumberValidator,
    bookingUpdater: BookingRepositoryImpl,
) : ValidatePairingInfoUseCase {
    private val pairingRepository: PairingRepository = pairingNetwork
    private val validator: CodeValidator = cardValidator
    private val bookingUpdater: BookingConfirmationService = bookingUpdater

    override suspend fun validatePairingInfo(
        code: String?,
        intentId: String?,
    ): ValidationResult {
        // If either argument is null, the result is Failure with the missing-input message, and
        // nothing is validated or sent.
        return invokeIfBothNonNull(code, intentId) { validCode, validIntentId ->
            if (!validator.isValid(validCode)) {
                ValidationResult.Failure(AppError("Invalid pairing code."))
            } else {
                when (val result = pairingRepository.validatePairingInfo(validCode, validIntentId)) {
                    is Result.ResultSuccess -> {
                        val intent = result.data
                        val booking = intent.booking
                        if (booking != null) {
                            // The booking is changed in place and saved, and Success follows once
                            // updateBooking returns.
                            booking.pairingIntentId = intentId
                            bookingUpdater.updateBooking(booking)
                            ValidationResult.Success
                        } else {
                            // A successful reply with no booking is reported as Error, not
                            // Success.
                            ValidationResult.Error(AppError("Unable to update paired booking."))
                        }
                    }

                    is Result.ResultError -> {
                        // Codes 16 and 17 map to Paired and AlreadyPaired, and codes 18 and 19 map
                        // to Error with their own messages. Any other code, or a null error, gives
                        // a generic Failure.
                        when (result.error?.code) {
                            "BOOKING-PAIRING-SERVICE-16" -> ValidationResult.Paired
                            "BOOKING-PAIRING-SERVICE-17" -> ValidationResult.AlreadyPaired
                            "BOOKING-PAIRING-SERVICE-18" -> ValidationResult.Error(AppError("Pairing intent expired."))
                            "BOOKING-PAIRING-SERVICE-19" -> ValidationResult.Error(AppError("Pairing is disabled"))
                            else -> ValidationResult.Failure(AppError("Failed to validate pairing info."))
                        }
                    }
                }
            }
        } ?: ValidationResult.Failure(AppError("Missing code or pairing intent id."))
    }
}
