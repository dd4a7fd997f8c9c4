package vf

/**
 * Parameters of one authorization request to the OpenID provider. Null fields are left out of the
 * request.
 */
data class AuthRequest(
    val scopes: List<String>? = null,
    val loginHint: String? = null,
    val prompt: String? = null,
    val extras: Map<String?, String?>? = null,
)
