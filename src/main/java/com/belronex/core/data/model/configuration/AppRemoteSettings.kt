package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * The booking UI settings the backend serves at v1/booking-ui-settings: feature flags, payment
 * and delivery settings, the map's default location and the currency of the market.
 */
data class AppRemoteSettings(
    @SerializedName("paymentMethodSettings")
    val paymentMethodSettings: PaymentMethodSettings = PaymentMethodSettings(),
    @SerializedName("reverseGeocodeSettings")
    val reverseGeocodeSettings: ReverseGeocodeSettings? = null,
    @SerializedName("googleFleetEngine")
    val googleFleetEngine: GoogleFleetEngineConfig? = null,
    @SerializedName("isAddressViasFeatureEnabled")
    val isAddressViasFeatureEnabled: Boolean = false,
    @SerializedName("defaultLocation")
    val defaultLocation: DefaultLocation = DefaultLocation(),
    @SerializedName("isPairAndPayFeatureEnabled")
    val isPairAndPayFeatureEnabled: Boolean = false,
    @SerializedName("currencyCode")
    val currencyCode: String = "",
    @SerializedName("driverJobApplicationUrl")
    val driverJobApplicationUrl: String? = null,
    @SerializedName("deliverySettings")
    val deliverySettings: DeliverySettings = DeliverySettings(),
    @SerializedName("isPreBookingEnabled")
    val isPreBookingEnabled: Boolean = false,
    @SerializedName("countryCode")
    val countryCode: String = "",
    @SerializedName("passengerLocationUpdateIntervalSec")
    val passengerLocationUpdateIntervalSec: Int = 60,
    @SerializedName("airportPickupSettings")
    val airportPickupSettings: AirportPickupSettings = AirportPickupSettings(),
    @SerializedName("isPostTripTipsFeatureEnabled")
    val isPostTripTipsFeatureEnabled: Boolean = false,
    @SerializedName("ixbeRiaSettings")
    val ixbeRiaSettings: IxbeRiaSettings? = null,
    @SerializedName("isPromoCodeEnabled")
    val isPromoCodeEnabled: Boolean = false,
    @SerializedName("isPromoCodeHidden")
    val isPromoCodeHidden: Boolean = false,
)
