package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Which payment methods the market offers, and the name of the card payment provider the backend
 * expects with card requests.
 */
data class PaymentMethodSettings(
    @SerializedName("isBusinessAccountEnabled")
    val isBusinessAccountEnabled: Boolean = false,
    @SerializedName("isCreditCardEnabled")
    val isCreditCardEnabled: Boolean = false,
    @SerializedName("isCashEnabled")
    val isCashEnabled: Boolean = false,
    @SerializedName("isGooglePayEnabled")
    val isGooglePayEnabled: Boolean = false,
    @SerializedName("paymentProviderName")
    val paymentProviderName: String? = null,
)
