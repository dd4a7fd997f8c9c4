package result

import app.booking.domain.FleetListModel
import app.error.AppError

/**
 * Done carries no data; Success carries the fleet offers.
 */
sealed class Result {
    object Done : Result()
    data class Success(val data: FleetListModel) : Result()
    data class Error(val error: AppError) : Result()
}
