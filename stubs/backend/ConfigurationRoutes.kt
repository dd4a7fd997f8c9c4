// Part of the passenger backend stand-in (see PassengerBackendStandIn.kt): the booking UI settings.
// Serves GET v1/booking-ui-settings: the market's feature flags, payment and delivery settings, default map
// location and currency, answered from the settings record below. Tests change the record with update().
package backend

import standin.respondJson

class ConfigurationRoutes(initial: Settings = Settings()) : BackendRoutes {

    data class PaymentMethodSettings(
        val isBusinessAccountEnabled: Boolean = false,
        val isCreditCardEnabled: Boolean = true,
        val isCashEnabled: Boolean = true,
        val isGooglePayEnabled: Boolean = false,
        val paymentProviderName: String? = "stripe",
    )

    data class DeliverySettings(val isEnabled: Boolean = false, val isChipHidden: Boolean = false)

    data class DefaultLocation(val latitude: Double, val longitude: Double)

    data class AirportPickupSettings(val canSkip: Boolean = false)

    data class ReverseGeocodeSettings(val minimumMetresForRefresh: Float? = null)

    /** The Fleet Engine project that journey sharing reads trips from (the app's GoogleFleetEngineConfig). */
    data class GoogleFleetEngine(val projectId: String? = null)

    /** The settings, in the shape of the app's AppRemoteSettings. */
    data class Settings(
        val paymentMethodSettings: PaymentMethodSettings = PaymentMethodSettings(),
        val reverseGeocodeSettings: ReverseGeocodeSettings? = ReverseGeocodeSettings(minimumMetresForRefresh = 3.0f),
        val isAddressViasFeatureEnabled: Boolean = true,
        /** Tampere's centre. */
        val defaultLocation: DefaultLocation = DefaultLocation(61.4978, 23.7610),
        val isPairAndPayFeatureEnabled: Boolean = false,
        val currencyCode: String = "EUR",
        /** The fleet's driver job page (the side menu's "Drive with us"). */
        val driverJobApplicationUrl: String? = "https://drivers.passenger.example/apply",
        val deliverySettings: DeliverySettings = DeliverySettings(),
        val isPreBookingEnabled: Boolean = true,
        val countryCode: String = "FI",
        val passengerLocationUpdateIntervalSec: Int = 60,
        val airportPickupSettings: AirportPickupSettings = AirportPickupSettings(),
        val isPostTripTipsFeatureEnabled: Boolean = true,
        val isPromoCodeEnabled: Boolean = true,
        val isPromoCodeHidden: Boolean = false,
        /** The stand-in's own Fleet Engine project (FleetEngineRoutes serves its trips); null turns journey sharing off. */
        val googleFleetEngine: GoogleFleetEngine? = GoogleFleetEngine(projectId = "passenger-standin"),
    )

    @Volatile
    private var settings: Settings = initial

    /** How many times the app asked for the settings (the app caches them once read). */
    @Volatile
    var requests: Int = 0
        private set

    fun settings(): Settings = settings

    /** Changes the settings the next request is answered with. */
    fun update(change: (Settings) -> Settings) {
        settings = change(settings)
    }

    override fun serve(request: BackendRequest): Boolean {
        if (request.method != "GET" || request.path.trimEnd('/') != "v1/booking-ui-settings") return false
        requests++
        request.exchange.respondJson(200, settings)
        return true
    }
}
