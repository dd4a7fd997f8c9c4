package com.belronex.core.data.model.auth

/**
 * The session's tokens; the access token may be absent until it is refreshed.
 */
data class Tokens(
    val accessToken: String?,
    val refreshToken: String,
    val idToken: String,
)
