package result

import app.booking.domain.Booking
import app.error.AppError

/**
 * Done carries no data; Success carries a Booking.
 */
sealed class Result {
    object Done : Result()
    data class Success(val data: Booking) : Result()
    data class Error(val error: AppError) : Result()
}
