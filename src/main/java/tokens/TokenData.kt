package tokens

/**
 * A fetched Fleet Engine token and its expiry (epoch milliseconds); either may be missing.
 */
data class TokenData(
    val token: String?,
    val expiryMs: Long?,
)
