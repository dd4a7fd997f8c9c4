package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * The fleet engine project that ride tracking connects to.
 */
data class GoogleFleetEngineConfig(
    @SerializedName("projectId")
    val projectId: String? = null,
)
