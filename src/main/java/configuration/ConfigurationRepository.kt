package configuration

import app.result.Result
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration
import java.util.Currency

/**
 * The app's configuration as the backend's booking UI settings give it (read through
 * app.remotesettings.RemoteSettingsDataSource by app.config.RemoteConfigurationDataSourceImpl).
 * The first group are the settings as read; the rest are the questions the screens ask, answered
 * from them.
 */
interface ConfigurationRepository {
    suspend fun isBusinessAccountEnabled(): Boolean
    suspend fun getMinimumMetresForRefresh(): Float
    suspend fun isCashOnly(): Boolean
    suspend fun getGoogleFleetEngineConfig(): Result<GoogleFleetEngineConfig>
    suspend fun isAddressViasFeatureEnabled(): Boolean
    suspend fun defaultLocation(): DefaultLocation
    suspend fun isPairAndPayEnabled(): Boolean
    suspend fun currencyCode(): String
    suspend fun getDriverJobApplicationUrl(): Result<String>
    suspend fun isDeliveryEnabled(): Boolean
    suspend fun isPreBookingEnabled(): Boolean
    suspend fun countryCode(): String
    suspend fun isCashEnabled(): Boolean
    suspend fun getPassengerLocationUpdateIntervalSec(): Int
    suspend fun isCreditCardEnabled(): Boolean
    suspend fun isGooglePayEnabled(): Boolean
    suspend fun canSkipFlightInfo(): Boolean
    suspend fun isPostTripTipsEnabled(): Boolean
    suspend fun getIxbeRiaConfiguration(): Result<UrlConfiguration>
    suspend fun isPromoCodeEnabled(): Boolean
    suspend fun isPromoCodeHidden(): Boolean
    suspend fun isDeliveryChipHidden(): Boolean

    /** The card payment provider's name; an error when the settings name none. */
    suspend fun getPaymentProviderName(): Result<String>

    /** True when the settings could be read, so the flags above are the backend's own. */
    suspend fun isAvailable(): Boolean

    suspend fun getCurrencyCode(): String = currencyCode()

    suspend fun getCurrency(): String = currencyCode()

    /** The currency's symbol in the device's locale, or the code itself when it is not a known currency. */
    suspend fun fetchCurrencySymbol(): String {
        val code = currencyCode()
        return runCatching { Currency.getInstance(code).symbol }.getOrDefault(code)
    }

    suspend fun isViaAddressEnabled(): Boolean = isAddressViasFeatureEnabled()

    suspend fun isViasFeatureEnabled(): Boolean = isAddressViasFeatureEnabled()

    suspend fun isStandardDeliveryEnabled(): Boolean = isDeliveryEnabled()

    suspend fun isBusinessPaymentEnabled(): Boolean = isBusinessAccountEnabled()

    /** Cards can't be added where the market takes cash only. */
    suspend fun isCardAdditionDisabled(): Boolean = isCashOnly()

    suspend fun isCardPaymentEnabled(): Boolean = isCreditCardEnabled()

    suspend fun isAddCardEnabled(): Boolean = isCreditCardEnabled()

    suspend fun isScheduledBookingEnabled(): Boolean = isPreBookingEnabled()

    /** Tips after the trip. */
    suspend fun isDalleLorEnabled(): Boolean = isPostTripTipsEnabled()

    suspend fun isPairingRequired(): Boolean = isPairAndPayEnabled()

    suspend fun locationIntervalSeconds(): Int = getPassengerLocationUpdateIntervalSec()

    /** The page where drivers apply to drive with the company (the side menu's entry). */
    suspend fun getDriverJobApplicationEndPoint(): Result<String> = getDriverJobApplicationUrl()

    /** Tipping is off where the market has no tips after the trip. */
    suspend fun isTippingDisabled(): Boolean = !isPostTripTipsEnabled()
}
