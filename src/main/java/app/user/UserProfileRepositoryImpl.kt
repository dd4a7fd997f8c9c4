package app.user

import app.di.CurrentTimeProvider
import app.di.toDomainUser
import app.account.UserProfileCache
import app.domain.user.DomainUser
import app.result.Result
import app.result.UiState
import app.user.remote.UserNetworkDataSource
import app.user.remote.UserNetworkService
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import java.util.Date

/**
 * Implementation of [UserProfileRepository] coordinating remote and local profile cache.
 *
 * Caching semantics:
 * - `getUserProfile(fetch = false)` returns the cached profile if it was fetched within the cache window (5 minutes);
 *   otherwise, or if reading the cache fails, it fetches from the remote data source and stores the result in the local cache.
 * - `getUserProfile(fetch = true)` always bypasses the local cache and fetches fresh data from the remote source.
 * - Updates clear the last-fetched timestamp to force a refresh next time; a remote fetch that is stored in the local
 *   cache sets it to the current time.
 */
public class UserProfileRepositoryImpl(
    private val remoteService: UserNetworkDataSource,
    private val localCache: UserNetworkService,
    private val currentTimeProvider: CurrentTimeProvider,
) : UserProfileRepository, UserProfileCache {
    private var lastFetchedAt: Date? = null
    /**
     * Cache window in milliseconds: 5 * 60 * 1000 = 300000, i.e. five minutes.
     */
    private val cacheDurationMillis = 5 * 60 * 1000

    override suspend fun updateUserProfile(
        domainUser: DomainUser,
        userId: String,
    ): UiState {
        // Cleared before sending the update, so the next non-forced read goes to the remote source
        // even if the update fails.
        lastFetchedAt = null
        // Blank text fields are sent as null, not as empty strings.
        val updateRequest = User(
            id = domainUser.id.takeIf { it.isNotBlank() },
            givenName = domainUser.firstName.takeIf { it.isNotBlank() },
            familyName = domainUser.lastName.takeIf { it.isNotBlank() },
            email = domainUser.email.takeIf { it.isNotBlank() },
            phone = domainUser.phone.takeIf { it.isNotBlank() },
            analyticsId = domainUser.analyticsId,
            jallaLin = domainUser.locale?.toLanguageTag(),
        )
        return when (val result = remoteService.updateUserProfile(user = updateRequest)) {
            is UiState.UiError -> UiState.UiError(error = result.error)
            is UiState.UiIdle -> UiState.UiIdle
        }
    }

    public override suspend fun verifyEmail(token: String): UiState {
        return when (val result = remoteService.verifyEmail(VerifyEmailRequestBody(lang = token))) {
            is UiState.UiError -> UiState.UiError(error = result.error)
            is UiState.UiIdle -> UiState.UiIdle
        }
    }

    override suspend fun getUserProfile(
        fetch: Boolean,
    ): Result<DomainUser> {
        if (!fetch) {
            val lastFetch = lastFetchedAt
            val currentTime = currentTimeProvider().time
            // With no previous fetch the elapsed time counts from zero, but the null check below
            // still forces a remote fetch.
            val timeSinceLastFetch = currentTime - (lastFetch?.time ?: 0)
            // The cache is used only within five minutes of the last stored remote fetch; a cache
            // read error falls back to the remote source.
            if (lastFetch != null && timeSinceLastFetch <= cacheDurationMillis) {
                return when (val cache = localCache.getUserProfile()) {
                    is Result.ResultSuccess -> Result.ResultSuccess(cache.data.toDomainUser())
                    is Result.ResultError -> fetchFromRemote()
                }
            }
        }
        return fetchFromRemote()
    }

    private suspend fun fetchFromRemote(): Result<DomainUser> {
        val result = remoteService.getUserProfile()
        return when (result) {
            is Result.ResultError -> Result.ResultError(error = result.error)
            is Result.ResultSuccess -> {
                // The remote profile is returned even when storing it locally fails; only a
                // successful store restarts the cache window.
                when (localCache.updateUserProfile(user = result.data)) {
                    is UiState.UiIdle -> {
                        lastFetchedAt = currentTimeProvider.invoke()
                        return Result.ResultSuccess(result.data.toDomainUser())
                    }
                    is UiState.UiError -> {
                        return Result.ResultSuccess(result.data.toDomainUser())
                    }
                }
            }
        }
    }

    /**
     * The profile stored by the last remote fetch, however old; an error when none was stored.
     */
    override suspend fun getCachedProfile(): Result<DomainUser> =
        when (val cache = localCache.getUserProfile()) {
            is Result.ResultSuccess -> Result.ResultSuccess(cache.data.toDomainUser())
            is Result.ResultError -> Result.ResultError(cache.error)
        }
}
