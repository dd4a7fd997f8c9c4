/*
 * Implements the booking repository on top of four network data sources and a session provider,
 * turning their Result and UiState replies into domain results, log entries and AppError values.
 * Create, update, cancel, tip and location calls go straight to the matching data source and map
 * the reply. Confirming an update and changing a tip go one step further. They compare the version
 * in the server ETag with the version of the booking held in the session. When the session lags,
 * they fetch the booking again through getBookingById and store it with createSession once it has
 * caught up.
 */
package app.booking5

import app.booking.domain.BookingRequest
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingCancelRequest
import app.booking.domain.DomainBookingConfirmRequest
import app.booking.domain.DomainBookingCreateRequest
import app.booking.domain.DomainBookingUpdateRequest
import app.booking.domain.GeoPoint

import app.booking.mapper.MonetaryAmountMapper
import app.booking.mapper.toAuthorizedBooking
import app.booking.mapper.toDomainBooking
import app.booking.mapper.toDomainBookingFromConfirmation
import app.booking.mapper.toRequestPayment

import app.core.invokeIfBothNonNull
import app.core.letBothNonNull
import app.core.retryWithDefaults

import app.result.Result
import app.result.UiState
import app.result.UiState.UiError
import app.result.UiState.UiIdle

import app.peldaria.ElnoViaNetworkDataSource

import app.session.SessionProvider

import util.logTag

import booking.datasource.ManageBookingNetworkDataSource
import booking.datasource.ManageBookingService
import booking.datasource.UpdateBookingNetworkDataSource

import logging.AppLog

import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.PassengerLocation
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import com.belronex.core.data.model.booking.network.toTipRequest
import com.belronex.core.data.model.monetary.MonetaryAmount

import tip.TipAmount
import tip.TipPaymentRequest
import tip.TipPaymentResult

import bookingtip.BookingTipUpdate

import app.error.AppError

/**
 * bookingApi serves new bookings, updateService serves booking updates, bookingActionService
 * serves listing, cancelling and tips, and passengerLocationService serves location and ride
 * details. bookingStatusRepository holds the session booking whose version the sync steps read and
 * overwrite.
 */
class BookingRepositoryImpl(
    private val bookingApi: ManageBookingService,
    private val updateService: UpdateBookingNetworkDataSource,
    private val bookingActionService: ManageBookingNetworkDataSource,
    private val passengerLocationService: ElnoViaNetworkDataSource,
    private val bookingStatusRepository: SessionProvider,
) : BookingRepository {

    /**
     * Confirms through the update data source and reduces the reply to UiIdle or UiError. It never
     * reads the ETag or touches the session, unlike confirmUpdateBooking.
     */
    override suspend fun confirmUpdateOnly(
        request: DomainBookingConfirmRequest,
        dispatchId: String
    ): UiState {
        return when (val result = updateService.confirmBooking(request.bookingId, dispatchId)) {
            is Result.ResultError -> UiError(result.error)
            is Result.ResultSuccess -> UiIdle
        }
    }

    /**
     * Confirms a booking update by verifying the confirmation and ensuring
     * the local booking version matches the confirmed version.
     */
    override suspend fun confirmUpdateBooking(
        request: DomainBookingConfirmRequest,
        dispatchId: String
    ): Result<DomainBooking> {

        // Confirm the booking update
        val confirmResult = when (val result = updateService.confirmBooking(request.bookingId, dispatchId)) {
            is Result.ResultSuccess -> result

            // Handle base error
            is Result.ResultError -> {
                // Each failure is logged and then returned early, so the session lookup and the
                // polling run only after the confirmation has succeeded.
                AppLog.error(
                    logTag(),
                    "Error confirming update booking request for bookingId=${request.bookingId}: ${result.error}"
                )
                return Result.ResultError(result.error)
            }
        }

        // Get session state
        val sessionResult = when (val result = bookingStatusRepository.getSessionState()) {
            is Result.ResultSuccess -> result

            is Result.ResultError -> {
                // A failed session read aborts the method with that error, even though the server
                // has already accepted the confirmation.
                AppLog.error(
                    logTag(),
                    "Error confirming update booking request for bookingId=${request.bookingId}: ${result.error}"
                )
                return Result.ResultError(result.error)
            }
        }

        // Parse server version from ETag
        val etag = confirmResult.data.etag
        // The ETag must be a plain integer to drive polling. For example, "6" gives 6, while a
        // quoted or weak tag such as W/"6" gives null, and then no polling happens.
        val targetVersion = etag?.toIntOrNull()

        // Wait for the stored booking to reach the confirmed version before proceeding
        return invokeIfBothNonNull(sessionResult.data.version, targetVersion) { currentVersion, targetVersion ->
            if (currentVersion < targetVersion) {
                // Example: the session holds version 4 and the ETag is 6, so 4 < 6 and the booking
                // is polled with a 3000 ms max delay. When the session already holds version 6 or
                // later, nothing is fetched.
                retryWithDefaults(maxDelay = 3_000L) {
                    pollUntilVersionReached(request.bookingId, targetVersion, dispatchId)
                }
            }
            // The value returned by the polling is not inspected. The confirmation mapped to a
            // domain booking is returned either way, and the elvis branch gives the same result
            // when either version is missing.
            Result.ResultSuccess(confirmResult.data.toDomainBookingFromConfirmation())
        } ?: Result.ResultSuccess(confirmResult.data.toDomainBookingFromConfirmation())
    }

    /**
     * Fetches the booking and stores it in the session once its version reaches
     * or exceeds the target version. Used to ensure booking state consistency.
     */
    private suspend fun pollUntilVersionReached(
        bookingId: String,
        targetVersion: Int,
        dispatchId: String
    ): UiState {

        // Each call makes one fresh network fetch, and dispatchId is passed through to the
        // ride-details request.
        val bookingResult = getBookingById(bookingId, dispatchId)

        if (bookingResult !is Result.ResultSuccess) {
            return UiError(null)
        }

        // A missing version becomes -1, so it counts as reached only for a target of -1 or lower.
        val currentVersion = bookingResult.data.version ?: -1
        val matches = currentVersion >= targetVersion

        // The session is replaced only with a booking at least as new as the target. Example: for
        // target 6, a fetched version 5 leaves the session untouched, while version 7 is stored.
        if (matches) {
            bookingStatusRepository.createSession(bookingResult.data)
        }
        // The -1 check keeps a booking without a version from reporting UiIdle, even if it was
        // stored. Every non-matching case returns UiError(null) with no error detail.
        return if (currentVersion != -1 && matches) UiIdle else UiError(null)
    }

    override suspend fun getActiveBookings(version: Int?): Result<List<DomainBooking>> {

        // The version argument is forwarded unchanged to the data source.
        return when (val getActiveBookingResult = bookingActionService.getActiveBookings(version)) {
            is Result.ResultSuccess -> {
                // Entries whose id is null or blank are dropped before mapping. Example: three
                // bookings, one with id "", yield a list of two.
                Result.ResultSuccess(getActiveBookingResult.data
                    .filter { !it.id.isNullOrBlank() }
                    .map { it.toDomainBooking() }
                )
            }

            is Result.ResultError -> {
                // The original error survives only as text inside the new AppError message, not as
                // a typed cause.
                val message = "Failed to get bookings: : ${getActiveBookingResult.error}"
                Result.ResultError(
                    AppError(
                        message = message
                    )
                )
            }
        }
    }

    /**
     * The data source's UiState is returned unchanged in both branches. On failure the only added
     * effect is a warning log.
     */
    override suspend fun cancelBooking(request: DomainBookingCancelRequest): UiState {

        return when (val cancelBookingResult =
            bookingActionService.cancelBooking(request.bookingId)) {
            is UiError -> {
                AppLog.warn(
                    logTag(),
                    "Error cancelling booking for bookingId=${request.bookingId}: ${cancelBookingResult.error}"
                )
                // The same UiError instance is passed on, so callers see the data source's own
                // error.
                cancelBookingResult
            }

            is UiIdle -> {
                cancelBookingResult
            }
        }
    }

    override suspend fun processTipPayment(
        tipPayment: TipPaymentRequest,
        providerName: String,
        dispatchId: String
    ): Result<TipPaymentResult> {

        // The provider name is attached while the payment is mapped. The tip is converted
        // separately, and both travel together in one BookingTipPaymentBody.
        val payment = tipPayment.payment.toRequestPayment(providerName)
        val tip = tipPayment.tip.toTipRequest()

        // dispatchId is sent as the lang argument of the tip payment call.
        return when (val paymentResult =
            bookingActionService.processTipPayment(
                bookingId = tipPayment.bookingId,
                lang = dispatchId,
                body = BookingTipPaymentBody(payment, tip)
            )) {
            is Result.ResultSuccess -> {
                // A reply with no captured tip gives a TipPaymentResult whose capturedTip is null,
                // not an error.
                val capturedTip = paymentResult.data.capturedTip?.let {
                    TipAmount(
                        amount = it.amount,
                        currency = it.currency
                    )
                }
                Result.ResultSuccess(
                    TipPaymentResult(capturedTip = capturedTip)
                )
            }

            is Result.ResultError -> {
                // The data source's error is dropped and replaced by a fixed message.
                Result.ResultError(AppError("Unable to process tip payment"))
            }
        }
    }


    override suspend fun abortBookingWhenPaymentFailed(
        bookingId: String,
        dispatchId: String
    ): UiState {

        // Only the success or error branch matters. Any reply data is discarded, and errors become
        // a fixed AppError.
        return when (bookingApi.abortWhenPaymentFailed(bookingId, dispatchId)) {
            is Result.ResultSuccess -> {
                UiIdle
            }

            is Result.ResultError -> {
                UiError(AppError("Unable to abort payment failed"))
            }
        }
    }

    override suspend fun requestBooking(request: DomainBookingCreateRequest): Result<BookingRequest> {

        return when (val requestBookingResult = bookingApi.requestBooking(request.requestBody)) {
            is Result.ResultSuccess -> {
                val response = requestBookingResult.data

                // Both bookingId and requiresConfirmation must be non-null, although the mapping
                // lambda uses neither. If either is missing, the call reports a mapping error even
                // though the server call succeeded.
                letBothNonNull(response.bookingId, response.requiresConfirmation) { bookingId, requiresConfirmation ->
                    response.toAuthorizedBooking()
                } ?.let { response ->
                    Result.ResultSuccess(response)
                } ?:
                    Result.ResultError(AppError("Error mapping request booking response"))
            }

            is Result.ResultError -> {
                // On failure the original ResultError is returned as is, keeping its error for the
                // caller.
                AppLog.error(logTag(), "Error making a booking request: ${requestBookingResult.error}")
                requestBookingResult
            }
        }
    }

    /**
     * Applies the same null checks and error handling as requestBooking, but sends the request
     * through the update data source, keyed by the booking id.
     */
    override suspend fun requestUpdateBooking(request: DomainBookingUpdateRequest): Result<BookingRequest> =
        when (val requestBookingUpdateResult =
            updateService.requestBooking(request.bookingId, request.requestBody)) {
            is Result.ResultSuccess -> {
                val response = requestBookingUpdateResult.data

                letBothNonNull(response.bookingId, response.requiresConfirmation) { bookingId, requiresConfirmation ->
                    response.toAuthorizedBooking()
                } ?.let { response ->
                    Result.ResultSuccess(response)
                } ?:
                    Result.ResultError(AppError("Error mapping request update booking response"))
            }

            is Result.ResultError -> {
                AppLog.error(
                    logTag(),
                    "Error making a booking update request: ${requestBookingUpdateResult.error}"
                )
                requestBookingUpdateResult
            }
        }

    /**
     * Confirms a new booking through bookingApi without any ETag or session sync. The data is
     * mapped with the same converter as confirmUpdateBooking.
     */
    override suspend fun confirmBooking(request: DomainBookingConfirmRequest, dispatchId: String) =
        when (val confirmBookingResult =
            bookingApi.confirmBooking(request.bookingId, dispatchId)) {
            is Result.ResultError -> {
                AppLog.error(
                    logTag(),
                    "Error confirming booking request for bookingId=${request.bookingId}: ${confirmBookingResult.error}"
                )
                Result.ResultError(confirmBookingResult.error)
            }

            is Result.ResultSuccess -> {
                Result.ResultSuccess(confirmBookingResult.data.toDomainBookingFromConfirmation())
            }
        }

    /**
     * Coordinates are sent as Double.toString text. For example, 51.5 becomes "51.5", while a very
     * small value such as 0.0001 becomes "1.0E-4".
     */
    override suspend fun updatePassengerLocation(
        bookingId: String,
        geoPoint: GeoPoint
    ) =
        passengerLocationService.sendUserLocation(
            bookingId = bookingId,
            location = PassengerLocation(
                latitude = geoPoint.latitude.toString(),
                longitude = geoPoint.longitude.toString(),
            )
        )

    /**
     * Sends the tip change and then syncs the session the same way confirmUpdateBooking does.
     * Here, though, the polling outcome is returned to the caller, and the max delay is 2000 ms.
     */
    private suspend fun updateBookingTip(
        bookingId: String,
        tip: MonetaryAmount,
        dispatchId: String
    ): UiState {
        // dispatchId is not part of the tip request. It is used only when polling for the
        // refreshed booking.
        val result = bookingActionService.updateBookingTip(
            bookingId = bookingId,
            body = UpdateBookingTipRequestBody(tip = tip)
        )
        when (result) {
            is Result.ResultError -> return UiError(
                AppError(message = "Failed to update booking tip",)
            )

            is Result.ResultSuccess -> {
                val updated = result.data

                val sessionResult = when (val session = bookingStatusRepository.getSessionState()) {
                    is Result.ResultSuccess -> session

                    is Result.ResultError -> {
                        // The tip may already be updated on the server when a failed session read
                        // turns the result into an error.
                        return UiError(
                            AppError(message = "Unable to get current booking from repository")
                        )
                    }
                }

                val etag = updated.eTag
                // Example: ETag "9" with session version 7 starts polling toward 9. A session at
                // version 9 or later gives UiIdle at once.
                val targetVersion = etag?.toIntOrNull()

                val outcome = invokeIfBothNonNull(sessionResult.data.version, targetVersion) { currentVersion, targetVersion ->
                    if (currentVersion < targetVersion) {
                        retryWithDefaults(maxDelay = 2_000L) {
                            pollUntilVersionReached(bookingId, targetVersion, dispatchId)
                        }
                    } else {
                        UiIdle
                    }
                }

                // A missing session version or a non-numeric ETag skips the sync and still reports
                // UiIdle.
                return outcome ?: UiIdle
            }
        }
    }

    /**
     * The public entry point turns the tip amount into a MonetaryAmount first. When the mapper
     * returns null, no network call is made and a mapping error is returned.
     */
    override suspend fun updateBookingTip(
        bookingTipUpdate: BookingTipUpdate,
        dispatchId: String
    ) =
        MonetaryAmountMapper.toMonetaryAmount(bookingTipUpdate.amount)
            ?.let { monetaryAmount ->
                updateBookingTip(
                    bookingId = bookingTipUpdate.bookingId,
                    tip = monetaryAmount,
                    dispatchId = dispatchId
                )
            }
            ?: UiError(AppError("Error mapping request tip"))

    override suspend fun getBookingById(
        bookingId: String,
        dispatchId: String
    ): Result<DomainBooking> {

        // Ride details come from the location data source and are mapped to a DomainBooking.
        // pollUntilVersionReached relies on this mapping carrying the booking version.
        return when (val result = passengerLocationService.fetchRideDetails(bookingId, dispatchId)) {
            is Result.ResultSuccess -> {
                Result.ResultSuccess(
                    data = result.data.toDomainBooking()
                )
            }

            is Result.ResultError -> {
                // The failure is logged as a warning and then passed on with its original error.
                AppLog.warn(logTag(), "Error fetching booking for bookingId=$bookingId: ${result.error}")
                Result.ResultError(result.error)
            }
        }
    }
}
