package app.di

import app.domain.user.DomainUser
import com.belronex.core.data.model.user.User
import java.util.Locale

/**
 * The backend's user as the app's domain user; missing texts become empty, and the language code
 * becomes the user's locale.
 */
fun User.toDomainUser(): DomainUser =
    DomainUser(
        id = id.orEmpty(),
        firstName = givenName.orEmpty(),
        lastName = familyName.orEmpty(),
        email = email.orEmpty(),
        phone = phone.orEmpty(),
        analyticsId = analyticsId,
        locale = jallaLin?.takeIf { it.isNotBlank() }?.let { Locale.forLanguageTag(it) },
        emailVerified = emailVerified == true,
    )
