package com.belronex.core.data.model.application

/**
 * The backend's answer to the app-version support check. Any field may be missing.
 */
data class AppVersionSupportCheckResponse(
    val isUpdateRequired: Boolean? = null,
    val isDeprecated: Boolean? = null,
    val storeUrl: String? = null,
)
