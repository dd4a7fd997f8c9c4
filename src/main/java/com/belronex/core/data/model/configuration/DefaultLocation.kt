package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Where the map opens when the passenger's own location is not known.
 */
data class DefaultLocation(
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
)
