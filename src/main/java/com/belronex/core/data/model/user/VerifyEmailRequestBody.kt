package com.belronex.core.data.model.user

/**
 * Request body for asking that a verification email be sent; lang may be omitted.
 */
data class VerifyEmailRequestBody(
    /**
     * The language used for the verification email.
     */
    val lang: String? = null,
)
