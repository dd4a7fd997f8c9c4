package usecase

import app.booking.ContentAction
import app.result.Result

/**
 * Reads the navigation params that the screen was opened with.
 */
interface FavouriteRepository {
    fun execute(): Result<ContentAction>
}
