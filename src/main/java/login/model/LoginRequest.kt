package login.model

/**
 * What a sign-in asks the provider for: the OAuth scopes.
 */
data class LoginRequest(
    val scopes: List<String>,
)
