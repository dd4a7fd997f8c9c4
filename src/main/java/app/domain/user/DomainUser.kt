package app.domain.user

import java.util.Locale

/**
 * The signed-in passenger as the app's screens and trackers see it: names, e-mail and phone
 * (empty when unknown), the analytics id, the language the backend talks to them in, and whether
 * the e-mail address is verified. The names are var, so the name screens edit them in place.
 */
data class DomainUser(
    val id: String = "",
    var firstName: String = "",
    var lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val analyticsId: String? = null,
    var locale: Locale? = null,
    val emailVerified: Boolean = false,
) {
    /**
     * The name the side menu greets the passenger with: first and last name, or the e-mail
     * address when both are empty.
     */
    fun displayName(): String =
        listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { email }
}
