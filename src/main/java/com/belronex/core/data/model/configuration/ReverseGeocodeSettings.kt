package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * How far the map centre must move before its address is looked up again.
 */
data class ReverseGeocodeSettings(
    @SerializedName("minimumMetresForRefresh")
    val minimumMetresForRefresh: Float? = null,
)
