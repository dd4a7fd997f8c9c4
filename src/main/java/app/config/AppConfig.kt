/*
 * Declares the suspend-based configuration contract that supplies the app's feature flags, limits,
 * contact details and map settings. Plain flags and values are returned directly. The fleet engine
 * config, map API key and URL configuration come wrapped in Result, so callers must handle an
 * error case for those three.
 */
package app.config

import app.result.Result
import com.belronex.core.data.model.configuration.DefaultLocation
import com.belronex.core.data.model.configuration.GoogleFleetEngineConfig
import com.belronex.core.data.model.configuration.UrlConfiguration

interface AppConfig {
    suspend fun isCashPaymentEnabled(): Boolean
    suspend fun getSurchargeRate(): Float
    suspend fun isTipEnabled(): Boolean
    suspend fun getGoogleFleetEngineConfig(): Result<GoogleFleetEngineConfig>
    suspend fun isMapEnabled(): Boolean
    suspend fun getDefaultLocation(): DefaultLocation
    suspend fun isRideSharingEnabled(): Boolean
    suspend fun getSupportPhoneNumber(): String
    suspend fun getMapApiKey(): Result<String>
    suspend fun isPassengerMessagingEnabled(): Boolean
    suspend fun isFavouritesEnabled(): Boolean
    suspend fun getPrivacyPolicyUrl(): String
    suspend fun isAirportPickupEnabled(): Boolean
    suspend fun getMaxPassengers(): Int
    suspend fun isPromoCodeEnabled(): Boolean
    suspend fun isTrackingEnabled(): Boolean
    suspend fun isReceiptEmailEnabled(): Boolean
    suspend fun isDarkModeEnabled(): Boolean
    suspend fun getUrlConfiguration(): Result<UrlConfiguration>
    suspend fun isRatingEnabled(): Boolean
}
