package app.loadnotes

import app.currentbooking.CurrentBookingSource
import app.result.Result
import bookingstatus.BookingStatus2

/**
 * Reads the notes to the driver of the booking being put together (the one not yet placed), so
 * the notes screen opens with what was written before.
 */
interface LoadNotesUseCase {
    /** The current notes ("" when none); an error when there is no booking being put together. */
    suspend fun load(): Result<String>
}

/** [LoadNotesUseCase] over the in-memory booking of the session. */
class LoadNotesUseCaseImpl(private val currentBooking: CurrentBookingSource) : LoadNotesUseCase {

    override suspend fun load(): Result<String> =
        when (val status = currentBooking.fetchCurrentBooking()) {
            is BookingStatus2.NotPlacedBooking -> Result.ResultSuccess(status.domainBooking.notes.orEmpty())
            is BookingStatus2.PlacedBooking, BookingStatus2.NoBooking -> Result.ResultError()
        }
}
