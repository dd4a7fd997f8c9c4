package com.belronex.core.data.model

/**
 * The error body the backend sends with a failed request: an error code (such as
 * "BOOKING-COMMAND-82") and a message.
 */
data class BelroNexApiErrorResponse(
    val code: String? = null,
    val message: String? = null,
)
