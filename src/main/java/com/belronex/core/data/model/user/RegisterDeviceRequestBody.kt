package com.belronex.core.data.model.user

/**
 * Request body for registering a user's device.
 */
data class RegisterDeviceRequestBody(
    /**
     * The installation id of the device.
     */
    val installationId: String? = null,
    /**
     * The push notifications service token.
     */
    val deviceToken: String? = null,
)
