/*
 * Keeps user tip settings behind a five-minute freshness window stored in lastFetchTime. A read
 * inside the window uses remoteDataSource. Otherwise, fetchFromRemote reads localDataSource,
 * copies the result into remoteDataSource and restamps the time. Saving writes through
 * localDataSource and clears the stamp, so the next read always refetches.
 */
package usersettings

import amount.AmountModel
import amount.AmountRequest
import com.belronex.core.data.model.usersettings.UserSettings
import app.core.letBothNonNull
import app.di.NowProvider
import java.util.Date
import app.booking.mapper.MonetaryFactory
import app.booking.mapper.toMonetaryAmountBase
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.result.UiState
import app.result.UiState.UiError
import app.result.UiState.UiIdle
import app.usersettings.NetworkUserSettingsDataSource
import settings.UserSettingsDataSource

class UserSettingsRepositoryImpl(
    localDataSource: NetworkUserSettingsDataSource,
    private val remoteDataSource: UserSettingsDataSource,
    currentDateProvider: NowProvider
) : UserSettingsRepository {
    /**
     * Null means nothing has been fetched since construction or the last save.
     */
    private var lastFetchTime: Date? = null
    private val localDataSource: UserSettingsDataSource = localDataSource
    private val currentDateProvider: () -> Date = currentDateProvider
    // Cache duration in milliseconds (5 minutes = 300,000 ms)
    private val cacheDurationMs = 300000

    override suspend fun saveUserSettings(amountRequest: AmountRequest): UiState {
        // Invalidate cache to force a refresh before reading
        lastFetchTime = null
        val userSettings = UserSettings(
            defaultTipValue = amountRequest.amountModel?.amount?.amountAsType,
            defaultTipBase = amountRequest.amountModel?.amount?.type?.toMonetaryAmountBase()
        )
        return localDataSource.saveUserSettings(userSettings)
    }

    /**
     * The window check is inclusive. With a last fetch at t, a read at t+300,000 ms counts as
     * valid, but one at t+300,001 ms refetches. forceRefresh=true always refetches.
     */
    override suspend fun getUserSettings(forceRefresh: Boolean): Result<AmountRequest> {
        val lastFetch = lastFetchTime
        val isCacheValid = !forceRefresh && lastFetch != null &&
                (currentDateProvider.invoke().time - lastFetch.time <= cacheDurationMs)

        // Determine whether to fetch from cache or network based on cache validity and force flag
        return if (isCacheValid) {
            // If remoteDataSource fails even while the stamp is fresh, the read falls back to a
            // full fetch instead of returning the error.
            when (val cachedSettings = remoteDataSource.getUserSettings()) {
                is ResultError -> fetchFromRemote()
                is ResultSuccess ->
                    ResultSuccess(mapToDomain(cachedSettings.data))
            }
        } else {
            fetchFromRemote()
        }
    }
    suspend fun fetchFromRemote(): Result<AmountRequest> {
        // Attempt to fetch new data from remote if forced or cache is invalid
        return when (val remoteSettings = localDataSource.getUserSettings()) {
            is ResultError -> remoteSettings
            is ResultSuccess -> {
                // Save the new settings locally
                val resultSaving = remoteDataSource.saveUserSettings(remoteSettings.data)
                // Update the last fetch time
                when {
                    // The stamp advances only when the copy returns UiIdle. After a UiError it
                    // keeps its old value, and the fetched data is still returned.
                    resultSaving is UiIdle -> lastFetchTime = currentDateProvider.invoke()
                    resultSaving is UiError -> {}
                }
                ResultSuccess(
                    mapToDomain(remoteSettings.data)
                )
            }
        }
    }

    /**
     * The tip value and base are combined through letBothNonNull with MonetaryFactory. When that
     * yields null, amountModel stays null, as it does in AmountRequest on save.
     */
    fun mapToDomain(userSettings: UserSettings): AmountRequest {
        return AmountRequest(
            amountModel = letBothNonNull(
                userSettings.defaultTipValue,
                userSettings.defaultTipBase,
                MonetaryFactory
            )?.let { monetaryAmount ->
                AmountModel(amount = monetaryAmount)
            }
        )
    }
}
