package app.usersettings

import app.core.AppError
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.usersettings.UserSettings
import settings.UserSettingsDataSource

/**
 * The app's own copy of the user settings the backend last answered (kept for the repository's five-minute cache).
 */
class CachedUserSettingsDataSource : UserSettingsDataSource {
    @Volatile
    private var cached: UserSettings? = null

    override suspend fun getUserSettings(): Result<UserSettings> =
        cached?.let { Result.ResultSuccess(it) } ?: Result.ResultError(AppError(message = "no cached user settings"))

    override suspend fun saveUserSettings(userSettings: UserSettings): UiState {
        cached = userSettings
        return UiState.UiIdle
    }
}
