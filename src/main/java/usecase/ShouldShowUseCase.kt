package usecase

import app.common.flow.TipLoader
import app.result.Result

/**
 * Decides whether a screen element is shown; an error result means it could not be decided.
 * As a [TipLoader] it loads the same answer (the ride tracking base asks it whether to prompt).
 */
interface ShouldShowUseCase : TipLoader<Boolean> {
    suspend fun shouldShow(): Result<Boolean>

    override suspend fun load(): Result<Boolean> = shouldShow()
}
