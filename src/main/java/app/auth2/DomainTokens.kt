/*
 * Holds access, refresh and ID tokens, each of which may be null.
 */
package app.auth2

data class DomainTokens(
    val accessToken: String?,
    val refreshToken: String?,
    val idToken: String?,
)
