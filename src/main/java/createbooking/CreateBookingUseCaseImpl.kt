/*
 * Turns the current unplaced booking into a placed one. requestBooking fetches the booking from
 * CurrentBookingSource and validates it. It then either hands a Google Pay booking to the payment
 * repository or sends a create request to the backend. A successful create copies the returned id
 * onto the booking and branches on the response's confirmationRequired flag: the booking is either
 * updated and confirmed, or an authorization outcome carrying the payment secret is returned. Each
 * step reports back as a BookingOutcome or Result rather than throwing, while confirm is a
 * separate entry point that works only once a booking has been placed.
 */
package createbooking

import app.booking.usecase.GetBookingRequestUseCase
import bookingstatus.BookingStatus2 as CurrentBookingStatus
import booking.BookingStatus
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingConfirmRequest
import app.booking6.ClearBookingUseCase
import confirmation.BookingConfirmationService
import app.currentbooking.CurrentBookingSource
import errormapping.toCreateBookingError
import app.error.AppError
import extensions.logTag
import app.fare2.DomainFareType
import app.payment.datasource.GooglePaymentRepository
import logging.AppLog
import app.booking.result.BookingOutcome
import paymentextensions.googlePayId
import app.payment.methods.DomainGooglePay
import repository.BookingRepository
import app.result.UiState as EmptyResult
import app.result.Result
import summary.BookingSummaryRepository
import app.updatebooking.UpdateCurrentBookingUseCase
import app.ui.UiState
import validator.BookingValidator
import java.util.Locale

/**
 * Keeps no mutable fields of its own; the DomainBooking being processed is changed through its
 * vars (duplicate flag, id, status) as the flow proceeds. bookingResponseMapper is the
 * BookingRepository that sends the create and confirm calls, and fareStore is the
 * GooglePaymentRepository.
 */
class CreateBookingUseCaseImpl(
    private val bookingRepository: CurrentBookingSource,
    private val bookingValidator: BookingValidator,
    private val bookingRequestService: GetBookingRequestUseCase,
    private val bookingConfirmationService: BookingConfirmationService,
    private val bookingUpdateService: UpdateCurrentBookingUseCase,
    private val bookingConfirmer: ClearBookingUseCase,
    private val bookingResponseMapper: BookingRepository,
    private val fareStore: GooglePaymentRepository,
    private val currentBookingProvider: BookingSummaryRepository,
) : CreateBookingUseCase {

    /**
     * isRequired is used only to set isDuplicateBookingAcknowledged before the booking is sent.
     * Any fetch result other than a not-placed booking ends here as GeneralError, so a placed
     * booking or no booking never reaches validation.
     */
    override suspend fun requestBooking(
        isRequired: Boolean,
    ): BookingOutcome {
        val currentBooking = getCurrentNotPlacedBooking()

        return when (currentBooking) {
            is Result.ResultSuccess -> handleBookingValidation(
                booking = currentBooking.data,
                isRequired = isRequired
            )
            is Result.ResultError -> BookingOutcome.GeneralError(
                error = AppError("Booking must not be placed.")
            )
        }
    }

    /**
     * Confirms the current booking with the backend, in the device's language; only a placed
     * booking (one with an id) can be confirmed.
     */
    override suspend fun confirm(): Result<DomainBooking> {
        // NotPlacedBooking and NoBooking both fail here. The when is used as an expression over
        // all three statuses, so it stops compiling if CurrentBookingStatus gains a case.
        val booking = when (val currentBooking = bookingRepository.fetchCurrentBooking()) {
            is CurrentBookingStatus.PlacedBooking -> currentBooking.domainBooking
            is CurrentBookingStatus.NotPlacedBooking,
            CurrentBookingStatus.NoBooking -> return Result.ResultError(AppError("Only a placed booking can be confirmed."))
        }
        // A placed booking can still have a null bookingId, so the id is checked separately and
        // this case returns its own error instead of sending a request without an id.
        val bookingId = booking.bookingId ?: return Result.ResultError(AppError("Booking has no id."))
        // The request carries the default locale's ISO language code, e.g. "en" when the device
        // locale is English (US).
        return bookingResponseMapper.confirmBooking(
            bookingConfirmRequest = DomainBookingConfirmRequest(bookingId),
            language = Locale.getDefault().language,
        )
    }

    /**
     * Only NotPlacedBooking succeeds, yielding its domainBooking. Placed and missing bookings get
     * the same error text, so callers can tell only success from failure.
     */
    private suspend fun getCurrentNotPlacedBooking(): Result<DomainBooking> {
        val currentBooking = bookingRepository.fetchCurrentBooking()

        return when (currentBooking) {
            is CurrentBookingStatus.NotPlacedBooking -> {
                Result.ResultSuccess(data = currentBooking.domainBooking)
            }

            is CurrentBookingStatus.PlacedBooking,
            CurrentBookingStatus.NoBooking -> {
                Result.ResultError(
                    error = AppError("Booking must not be placed.")
                )
            }
        }
    }

    /**
     * Only Done leads on to payment or a network request. Every other validator state returns at
     * once without contacting the backend.
     */
    private suspend fun handleBookingValidation(
        booking: DomainBooking,
        isRequired: Boolean
    ): BookingOutcome {
        // Set before validation so that later log entries carry this booking's id, which may still
        // be null for a booking that has not been placed.
        AppLog.updateContext { it.copy(latestActiveBookingId = booking.bookingId) }

        val validateBooking = bookingValidator.validate(booking = booking)

        when (validateBooking) {
            is UiState.Done -> {
                AppLog.debug(
                    tag = this.logTag(),
                    message = "Booking validation successful.",
                )
                // The booking is fetched again after validation rather than reusing the argument,
                // so the object sent is whatever the source holds now. If it has become placed or
                // disappeared in between, the flow stops with GeneralError.
                val currentBooking = when (val result = getCurrentNotPlacedBooking()) {
                    is Result.ResultSuccess -> result.data
                    is Result.ResultError -> {
                        AppLog.error(
                            tag = this.logTag(),
                            message = "Error retrieving current booking after validation.",
                        )
                        return BookingOutcome.GeneralError(
                            error = AppError("Error retrieving current booking after validation."),
                        )
                    }
                }
                // Only ever sets the flag to true; when isRequired is false the booking keeps
                // whatever value it already had.
                if (isRequired) {
                    currentBooking.isDuplicateBookingAcknowledged = true
                }
                // Google Pay bookings prepare the native payment request instead of placing the booking here.
                if (currentBooking.paymentMethod is DomainGooglePay && currentBooking.paymentMethod?.id == DomainGooglePay().googlePayId) {
                    // ESTIMATED and FIXED fares use roundedPrice, and RANGE uses the top of the
                    // range, so a fare from 20 to 25 requests 25. A failed summary lookup is
                    // logged and yields null.
                    val currentFare = when (val result = currentBookingProvider.getBookingSummary()) {
                        is Result.ResultSuccess -> {
                            when (result.data.type) {
                                DomainFareType.ESTIMATED,
                                DomainFareType.FIXED -> {
                                    result.data.roundedPrice
                                }
                                // priceRange is nullable, so a RANGE fare without a range also
                                // gives null.
                                DomainFareType.RANGE -> {
                                    result.data.priceRange?.maximumPrice
                                }
                            }
                        }
                        is Result.ResultError -> {
                            AppLog.error(
                                tag = this.logTag(),
                                message = "Error retrieving current fare for GooglePay booking",
                            )
                            null
                        }
                    }
                    // Called even when currentFare is null, in which case the repository receives
                    // a null totalPrice.
                    fareStore.createPaymentDataRequest(
                        totalPrice = currentFare,
                    )

                    AppLog.debug(
                        tag = this.logTag(),
                        message = "Booking requires native pay.",
                    )
                    // Returns without calling makeBookingRequest, so on this path a Google Pay
                    // booking is not sent to the backend.
                    return BookingOutcome.Dismissed
                } else {
                    AppLog.debug(
                        tag = this.logTag(),
                        message = "Booking does not require native pay.",
                    )
                    // Bookings paid any other way, including a DomainGooglePay whose id differs
                    // from googlePayId, go straight to the create request.
                    return makeBookingRequest(booking = currentBooking)
                }
            }

            is UiState.Initial -> {
                AppLog.debug(
                    tag = this.logTag(),
                    message = "Booking requires custom fields.",
                )
                // The pairing is fixed here: Initial becomes Idle, Loading becomes Loading and
                // Ready becomes Cancelled, each logged with what the booking still lacks.
                return BookingOutcome.Idle
            }

            is UiState.Loading -> {
                AppLog.debug(
                    tag = this.logTag(),
                    message = "Booking requires flight info.",
                )
                return BookingOutcome.Loading
            }

            is UiState.Ready -> {
                AppLog.debug(
                    tag = this.logTag(),
                    message = "Booking requires payment method.",
                )
                return BookingOutcome.Cancelled
            }

            is UiState.CustomFieldsError -> {
                AppLog.error(
                    tag = this.logTag(),
                    message = "Booking failed to validate: CustomFieldsError.",
                )
                // Of the states other than Done, only this one passes the validator's own error
                // through to the caller.
                return BookingOutcome.CustomFieldsError(error = validateBooking.error)
            }
        }
    }

    /**
     * On success the booking returned by UpdateCurrentBookingUseCase, not the argument, is
     * reported as confirmed.
     */
    private suspend fun handleOnConfirmationNotRequired(
        booking: DomainBooking,
    ): BookingOutcome {
        AppLog.updateContext { it.copy(latestActiveBookingId = booking.bookingId) }

        AppLog.debug(
            tag = this.logTag(),
            message = "Booking does not require payment confirmation. id=${booking.bookingId}",
        )

        return when (val result =
                bookingUpdateService.updateBookingInMemoryAndConfirm(booking = booking)) {
            is Result.ResultSuccess -> {
                BookingOutcome.BookingConfirmed(domainBooking = result.data)
            }

            is Result.ResultError -> {
                // On failure ClearBookingUseCase runs first and its result is discarded; the
                // caller sees only a fixed GeneralError message, not the underlying error.
                bookingConfirmer.execute()
                BookingOutcome.GeneralError(
                    error = AppError("Error updating and confirming booking."),
                )
            }
        }
    }

    /**
     * By the time this runs, makeBookingRequest has already copied the new id onto the booking and
     * set its status to REQUIRES_PAYMENT_CONFIRMATION.
     */
    private suspend fun handleOnConfirmationRequired(
        paymentSecret: String?,
        booking: DomainBooking,
    ): BookingOutcome {

        AppLog.updateContext { it.copy(latestActiveBookingId = booking.bookingId) }

        AppLog.debug(
            tag = this.logTag(),
            message = "Booking requires payment confirmation. id=${booking.bookingId}",
        )

        // The secret is the create response's pairingIntentId. Without it no AuthorizationRequired
        // outcome can be built, so the flow stops before contacting BookingConfirmationService.
        if (paymentSecret == null) {
            AppLog.error(
                tag = "CreateBookingUseCaseImpl",
                message = "Error updating booking with missing payment authorization secret. id=${booking.bookingId}",
            )

            return BookingOutcome.GeneralError(
                error = AppError("Error updating booking with missing payment authorization secret."),
            )
        }

        // Only UiIdle from the confirmation service counts as success. It yields
        // AuthorizationRequired with the secret and the booking's payment method id, which is null
        // if no method is set.
        return when (val result = bookingConfirmationService.confirmBooking(booking = booking)) {
            is EmptyResult.UiIdle -> {
                BookingOutcome.AuthorizationRequired(
                    authorizationClientSecret = paymentSecret,
                    paymentMethodId = booking.paymentMethod?.id
                )
            }

            is EmptyResult.UiError -> {
                AppLog.error(
                    tag = "CreateBookingUseCaseImpl",
                    message = "Error updating booking before requiring confirmation. id=${booking.bookingId}",
                )

                BookingOutcome.GeneralError(
                    error = AppError("Error updating booking before requiring confirmation."),
                )
            }
        }
    }

    /**
     * Builds the backend request from the booking through GetBookingRequestUseCase, sends it, and
     * on success picks one of the two confirmation paths.
     */
    private suspend fun makeBookingRequest(
        booking: DomainBooking,
    ): BookingOutcome {
        AppLog.updateContext { it.copy(latestActiveBookingId = booking.bookingId) }

        AppLog.debug(
            tag = this.logTag(),
            message = "Making booking request.",
        )

        val bookingCreateRequest = bookingRequestService.execute(booking = booking)

        return when (val result = bookingResponseMapper.requestBooking(bookingRequest = bookingCreateRequest)) {
            is Result.ResultSuccess -> {
                AppLog.debug(
                    tag = this.logTag(),
                    message = "Booking request successful.",
                )

                val bookingRequestResponse = result.data

                AppLog.updateContext { it.copy(latestActiveBookingId = booking.bookingId) }

                // The id from the response overwrites the booking's id before either handler runs.
                // As a result, the handlers' log context and the booking they pass on carry the id
                // the backend assigned.
                booking.bookingId = bookingRequestResponse.bookingId

                if (bookingRequestResponse.confirmationRequired) {
                    // Status is set before the handler runs, so BookingConfirmationService
                    // receives the booking already marked REQUIRES_PAYMENT_CONFIRMATION; the
                    // not-required path leaves status unchanged.
                    booking.status = BookingStatus.REQUIRES_PAYMENT_CONFIRMATION

                    handleOnConfirmationRequired(
                        paymentSecret = bookingRequestResponse.pairingIntentId,
                        booking = booking,
                    )
                } else {
                    handleOnConfirmationNotRequired(
                        booking = booking,
                    )
                }
            }
            is Result.ResultError -> {
                // result.error is read with a safe call, so a null error still logs, with "null"
                // printed as the message.
                AppLog.error(
                    tag = this.logTag(),
                    message = "Error making booking request. error=${result.error?.message}",
                )

                // Every request failure reaches the caller through toCreateBookingError, which
                // turns the repository error into the BookingOutcome returned here.
                result.error.toCreateBookingError()
            }
        }
    }

}
