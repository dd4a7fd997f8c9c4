package app.domain.user

/**
 * The signed-in passenger as the app's screens and trackers see it.
 */
data class DomainUser(
    val analyticsId: String? = null,
)
