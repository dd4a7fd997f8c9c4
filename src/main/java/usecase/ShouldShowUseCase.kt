package usecase

import app.result.Result

/**
 * Decides whether a screen element is shown; an error result means it could not be decided.
 */
interface ShouldShowUseCase {
    suspend fun shouldShow(): Result<Boolean>
}
