/*
 * Serves feature flags and configuration values from one remote settings object that is loaded on
 * first use through RemoteSettingsDataSource and then kept in memory. Every getter calls
 * fetchRemoteSettings and maps its Result. Boolean getters fall back to false, string getters to
 * an empty string, and numeric getters to the file's default constants. Getters for optional
 * sections return Result.Error when the fetch fails or the section is null. Only successes are
 * cached, so a failed load is retried on the next call, and all calls wait on one Mutex while a
 * fetch is in progress.
 */
package app.config

import app.result.Result
import kotlinx.coroutines.sync.Mutex
import app.remotesettings.RemoteSettingsDataSource
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.toUrlConfiguration
import com.belronex.core.data.model.configuration.UrlConfiguration
import app.error.AppError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Used both when the reverse-geocode section is null in fetched settings and when the fetch fails.
 */
private const val DEFAULT_MINIMUM_METRES_FOR_REFRESH = 3.0f
/**
 * Used only when the fetch fails; a successful fetch returns the remote interval as is, with no
 * range check.
 */
private const val DEFAULT_PASSENGER_LOCATION_UPDATE_INTERVAL_SEC = 60

class RemoteConfigurationDataSourceImpl (
    private val api: RemoteSettingsDataSource
) : ConfigurationRepository {

    /**
     * Holds only successful results. Null means nothing has been fetched yet or every attempt so
     * far failed, so the next call fetches again. It is read and written only while the mutex is
     * held.
     */
    private var cachedSettings: AppRemoteSettings? = null
    /**
     * A kotlinx Mutex is not reentrant, so fetchRemoteSettings must not be called again from code
     * that already holds this lock.
     */
    private val mutex = Mutex()

    override suspend fun isBusinessAccountEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.paymentMethodSettings.isBusinessAccountEnabled
            }

            is Result.Error -> false             // Default
        }
    }

    override suspend fun getMinimumMetresForRefresh(): Float {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                // For example, settings whose reverseGeocodeSettings is null give 3.0f here, the
                // same value a failed fetch gives.
                result.data.reverseGeocodeSettings?.minimumMetresForRefresh ?: DEFAULT_MINIMUM_METRES_FOR_REFRESH
            }

            is Result.Error -> DEFAULT_MINIMUM_METRES_FOR_REFRESH
        }
    }

    override suspend fun isCashOnly(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                // Derived only from the credit card flag, and isCashEnabled is not read. A fetch
                // with credit card off yields true, while a failed fetch yields false.
                !result.data.paymentMethodSettings.isCreditCardEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun getGoogleFleetEngineConfig(): Result<GoogleFleetEngineConfig> {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                // A null section and a failed fetch give different error messages, so callers can
                // tell the two cases apart.
                val config = result.data.googleFleetEngine
                if (config != null) {
                    Result.Success(config)
                } else {
                    Result.Error(
                        AppError("Fleet engine config is empty")
                    )
                }
            }

            is Result.Error -> Result.Error(AppError("Can't fetch config"))
        }
    }

    override suspend fun isAddressViasFeatureEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.isAddressViasFeatureEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun defaultLocation(): DefaultLocation {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.defaultLocation
            }

            is Result.Error -> {
                // On failure the location comes from DefaultLocation's own constructor defaults.
                DefaultLocation()
            }
        }
    }

    override suspend fun isPairAndPayEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.isPairAndPayFeatureEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun currencyCode(): String {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.currencyCode
            }

            is Result.Error -> ""
        }
    }

    override suspend fun getDriverJobApplicationUrl(): Result<String> {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                // A null URL and a failed fetch both produce the same "URL is empty" message.
                val config = result.data.driverJobApplicationUrl
                if (config != null) {
                    Result.Success(config)
                } else {
                    Result.Error(
                        AppError("URL is empty")
                    )
                }
            }

            is Result.Error -> Result.Error(AppError("URL is empty"))
        }
    }

    override suspend fun isDeliveryEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.deliverySettings.isEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun isPreBookingEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.isPreBookingEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun countryCode(): String {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.countryCode
            }

            is Result.Error -> ""
        }
    }

    override suspend fun isCashEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.paymentMethodSettings.isCashEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun getPassengerLocationUpdateIntervalSec(): Int {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.passengerLocationUpdateIntervalSec
            }

            is Result.Error -> {
                DEFAULT_PASSENGER_LOCATION_UPDATE_INTERVAL_SEC
            }
        }
    }

    override suspend fun isCreditCardEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.paymentMethodSettings.isCreditCardEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun isGooglePayEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.paymentMethodSettings.isGooglePayEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun canSkipFlightInfo(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.airportPickupSettings.canSkip
            }

            is Result.Error -> false
        }
    }

    override suspend fun isPostTripTipsEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.isPostTripTipsFeatureEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun getIxbeRiaConfiguration(): Result<UrlConfiguration> {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                // The local named deliverySettings holds ixbeRiaSettings. It is converted with
                // toUrlConfiguration only when non-null.
                val deliverySettings = result.data.ixbeRiaSettings
                if (deliverySettings != null) {
                    Result.Success(deliverySettings.toUrlConfiguration())
                } else {
                    Result.Error(AppError("URL is empty"))
                }
            }

            is Result.Error -> Result.Error(AppError("URL is empty"))
        }
    }

    override suspend fun isPromoCodeEnabled(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> {
                result.data.isPromoCodeEnabled
            }

            is Result.Error -> false
        }
    }

    override suspend fun isPromoCodeHidden(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.isPromoCodeHidden
            is Result.Error -> false
        }
    }

    override suspend fun isDeliveryChipHidden(): Boolean {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.deliverySettings.isChipHidden
            is Result.Error -> false
        }
    }

    /**
     * The ?.let turns a non-null provider name into Success. The elvis turns a null name into an
     * error that is distinct from the fetch-failure message.
     */
    override suspend fun getPaymentProviderName(): Result<String> {
        return when (val result = fetchRemoteSettings()) {
            is Result.Success -> result.data.paymentMethodSettings.paymentProviderName
                ?.let { Result.Success(it) }
                ?: Result.Error(AppError("Payment provider name is empty"))

            is Result.Error -> Result.Error(AppError("Can't fetch config"))
        }
    }

    /**
     * A true result also means the settings are now cached, so later getters return without
     * calling api.
     */
    override suspend fun isAvailable(): Boolean = fetchRemoteSettings() is Result.Success

    // Settings are fetched once and cached; the mutex keeps concurrent callers from fetching twice.
    suspend fun fetchRemoteSettings(): Result<AppRemoteSettings> {
        // The lock is taken before the cache check. When two callers arrive together, the second
        // waits for the first fetch and then hits the cache instead of fetching again.
        mutex.lock()
        try {
            // On a cache hit a new Success wrapping the cached object is returned without calling
            // api.
            cachedSettings?.let {
                return Result.Success(it)
            }

            when (
                val response = try {
                    api.fetchRemoteSettings()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other exception becomes an error result, and nothing is cached, so the
                    // next getter call tries the fetch again.
                    return Result.Error(AppError("Failed to fetch ui settings"))
                }
            ) {
                is Result.Success -> {
                    // The settings are stored before returning, so every later call, including
                    // callers waiting on the mutex, gets this object.
                    cachedSettings = response.data
                    return Result.Success(response.data)
                }

                is Result.Error -> {
                    // The data source's own error is dropped; callers only see this fixed message.
                    return Result.Error(AppError("Failed to fetch ui settings"))
                }
            }
        } finally {
            // The finally block releases the lock on every return, on thrown exceptions and on
            // cancellation. Without it, a failure would leave the mutex held and every later
            // getter would suspend on lock.
            mutex.unlock()
        }
    }
}
