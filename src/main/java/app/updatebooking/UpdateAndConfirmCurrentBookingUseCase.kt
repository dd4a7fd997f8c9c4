/*
 * Writes a booking through the confirmation service and, on the confirming path, then asks the
 * create-booking use case to confirm it. Both methods first put the booking id into the log
 * context and then submit. A UiError from that submit ends with an error result, and confirm is
 * never called. After a successful confirmation the booking is submitted a second time, merged
 * with the waiting data and upcoming status from the confirmation. The result returned carries the
 * confirmation's booking.
 */
package app.updatebooking

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.result.Result
import app.result.UiState
import apperror.AppError
import bookingrepository.BookingConfirmationService
import bookingrepository.BookingRepositoryImpl
import createbooking.CreateBookingUseCase
import createbooking.CreateBookingUseCaseImpl
import extensions.logTag
import logging.AppLog

class UpdateAndConfirmCurrentBookingUseCase(
    updater: BookingRepositoryImpl,
    confirmer: CreateBookingUseCaseImpl
) : UpdateCurrentBookingUseCase {

    private val updater: BookingConfirmationService = updater
    private val confirmer: CreateBookingUseCase = confirmer

    override suspend fun updateBookingInMemoryAndConfirm(booking: DomainBooking): Result<DomainBooking> {
        AppLog.updateContext { ctx ->
            ctx.copy(latestActiveBookingId = booking.bookingId)
        }
        // Confirmation is attempted only when this submit returns UiIdle.
        val updateResult = updater.submit(booking)
        return when (updateResult) {
            is UiState.UiIdle -> {
                // Example: the confirmation has waitingType null and status UPCOMING_BOOKING, so
                // the stored copy keeps the booking's own waitingType but takes UPCOMING_BOOKING.
                // Any other confirmed status leaves booking.status as it was. The result of this
                // second submit is not checked.
                confirmer.confirm().let { confirmationResult ->
                    when (confirmationResult) {
                        is Result.ResultSuccess ->
                            Result.ResultSuccess(confirmationResult.data).also {
                                // The session keeps the wait for a driver the confirmation tells: the first ride screen depends on it.
                                // A confirmed prebooking (the confirmation has its pickup time) stays upcoming, not a ride to track.
                                updater.submit(booking.copy(waitingType = it.data.waitingType ?: booking.waitingType,
                                    waitingTime = it.data.waitingTime ?: booking.waitingTime,
                                    status = if (it.data.status == BookingStatus2.UPCOMING_BOOKING) it.data.status else booking.status))
                                // This is logged after the second submit, once the merged booking
                                // has been sent.
                                AppLog.debug(logTag(), "Booking confirmed id=${booking.bookingId}", remote = true)
                            }
                        is Result.ResultError ->
                            Result.ResultError(AppError("Failed to confirm booking")).also {
                                AppLog.error(logTag(), "Failed to confirm booking id=${booking.bookingId}", remote = true)
                            }
                    }
                }
            }
            is UiState.UiError -> {
                // This case means neither the confirmation nor the second submit ran.
                AppLog.error(logTag(), "Unable to update booking before confirming id=${booking.bookingId}", remote = true)
                Result.ResultError(AppError("Unable to update booking before confirming"))
            }
        }
    }

    /**
     * Does the same logging and submit as the confirming path but never confirms. On success it
     * returns the input booking unchanged.
     */
    override suspend fun updateCurrentBookingInMemory(booking: DomainBooking): Result<DomainBooking> {
        AppLog.updateContext { ctx ->
            ctx.copy(latestActiveBookingId = booking.bookingId)
        }
        val updateResult = updater.submit(booking)
        return when (updateResult) {
            is UiState.UiIdle -> Result.ResultSuccess(booking)
            is UiState.UiError -> {
                AppLog.error(logTag(), "Unable to update booking in memory id=${booking.bookingId}", remote = true)
                Result.ResultError(AppError("Unable to update booking in memory"))
            }
        }
    }

}
