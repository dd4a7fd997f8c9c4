package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * The partner delivery block of the settings: the page the delivery chip opens and its icon.
 */
data class IxbeRiaSettings(
    @SerializedName("url")
    val url: String,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
)

fun IxbeRiaSettings.toUrlConfiguration(): UrlConfiguration = UrlConfiguration(url = url, iconUrl = iconUrl)
