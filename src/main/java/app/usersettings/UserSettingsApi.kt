package app.usersettings

import com.belronex.core.data.model.usersettings.UserSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The backend's user settings of the signed-in passenger (the default tip).
 */
interface UserSettingsApi {
    @GET("v1/user-settings/me")
    suspend fun getUserSettings(): Response<UserSettings>

    @PUT("v1/user-settings/me")
    suspend fun updateUserSettings(@Body body: UserSettings): Response<Void>
}
