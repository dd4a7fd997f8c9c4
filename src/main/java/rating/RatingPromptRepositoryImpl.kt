/*
 * Decides whether to show an app rating prompt from two stored values: whether the user accepted
 * to rate, and the app version in which the prompt was last shown. Once markPromptShown has stored
 * the current version, shouldShowRatingPrompt returns false until the version name changes. After
 * markUserAcceptedRating, it always returns false.
 */
package rating

import app.config.AppVersionProvider
import app.result.Result
import app.result.UiState
import app.storage.KeyValueStore

class RatingPromptRepositoryImpl(
    private val keyValueStore: KeyValueStore,
    private val versionProvider: AppVersionProvider
) : RatingPromptRepository {

    companion object {
        private const val HAS_USER_ACCEPTED_TO_RATE_ON_STORE = "HAS_USER_ACCEPTED_TO_RATE_ON_STORE"
        private const val LAST_VERSION_NAME_RATING_PROMPT_SHOWN = "LAST_VERSION_NAME_RATING_PROMPT_SHOWN"
        /**
         * The check uses strictly greater-than, so at least 4 trips are needed.
         */
        private const val MINIMUM_NUMBER_OF_TRIPS_TO_RATE = 3
    }

    override fun shouldShowRatingPrompt(currentTripsCount: Int): Result<Boolean> {
        // A failed read of the acceptance flag turns the whole result into an error, with no cause
        // attached.
        return when (val userResult = keyValueStore.getBoolean(HAS_USER_ACCEPTED_TO_RATE_ON_STORE, null)) {
            is Result.ResultSuccess -> {
                val versionResult = keyValueStore.getString(LAST_VERSION_NAME_RATING_PROMPT_SHOWN, null)
                val shouldShow = if (!userResult.data) {
                    when {
                        currentTripsCount > MINIMUM_NUMBER_OF_TRIPS_TO_RATE -> {
                            // A failed read of the stored version counts as never shown. For
                            // example, 5 trips with a stored version equal to the current one
                            // gives false.
                            when (versionResult) {
                                is Result.ResultSuccess -> {
                                    versionResult.data != versionProvider.getVersionName()
                                }
                                is Result.ResultError -> true
                            }
                        }
                        else -> false
                    }
                } else {
                    false
                }
                Result.ResultSuccess(shouldShow)
            }

            is Result.ResultError -> {
                Result.ResultError(null)
            }
        }
    }

    override fun markUserAcceptedRating(): UiState.UiIdle {
        keyValueStore.putBoolean(HAS_USER_ACCEPTED_TO_RATE_ON_STORE, null, true)
        return UiState.UiIdle
    }

    override fun markPromptShown(): UiState.UiIdle {
        keyValueStore.putString(LAST_VERSION_NAME_RATING_PROMPT_SHOWN, versionProvider.getVersionName(), null)
        return UiState.UiIdle
    }

}
