package com.belronex.core.data.model.application

/**
 * Whether this app version must be updated or is deprecated, and where the store page is. The
 * store check only knows whether an update is required.
 */
data class ApplicationUpdateInfo(
    val isUpdateRequired: Boolean,
    val isDeprecated: Boolean = false,
    val storeUrl: String? = null,
)
