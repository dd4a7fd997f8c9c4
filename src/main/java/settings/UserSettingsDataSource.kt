package settings

import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.usersettings.UserSettings

/**
 * A place the passenger's user settings (the default tip) are read from and saved to: the backend, or the app's
 * own copy of what the backend last answered.
 */
interface UserSettingsDataSource {
    suspend fun getUserSettings(): Result<UserSettings>
    suspend fun saveUserSettings(userSettings: UserSettings): UiState
}
