/*
 * Changes the user's locale by fetching the profile, setting the locale on it and passing that
 * same object to the profile updater. The updater's UiState becomes the result.
 */
package melbedor

import app.profile.ProfileUpdater
import app.profile.ProfileUpdaterImpl
import app.result.Result
import app.result.UiState
import app.result.UiState.UiError
import app.userprofile2.FetchUserProfileUseCaseImpl
import app.userprofile2.UserProfileSource
import java.util.Locale

class UpdateMelbeDorUseCaseImpl(
    userRepository: FetchUserProfileUseCaseImpl,
    profileUpdater: ProfileUpdaterImpl
) : UpdateMelbeDorUseCase {

    /**
     * The constructor takes concrete classes, while these fields narrow them to interfaces.
     */
    private val userRepository: UserProfileSource = userRepository
    private val profileUpdater: ProfileUpdater = profileUpdater

    override suspend fun updateLocale(locale: Locale): UiState {
        return when (val result = userRepository.fetchUserProfile(false)) {
            is Result.ResultSuccess -> {
                // The fetched profile is changed in place before it is saved
                val user = result.data
                user.locale = locale
                // The second argument is null, and the updater's UiState is returned directly.
                profileUpdater.update(user, null)
            }
            is Result.ResultError -> {
                // A failed fetch skips the update entirely and returns UiError without details.
                UiError(null)
            }
        }
    }
}
