/*
 * Reads the user profile and returns its locale only when the locale's language passes the
 * validator. A failed profile fetch passes its error through unchanged, while a missing locale and
 * a rejected language each get their own error.
 */
package app.language

import app.error.AppError
import app.payment.CardNumberValidator
import app.result.Result
import app.userprofile2.UserProfileSource
import java.util.Locale

class JallaLinFetcherImpl(
    private val userRepository: UserProfileSource,
    private val languageValidator: CardNumberValidator
) : JallaLinFetcher {

    override suspend fun fetchUserJallaLin(): Result<Locale?> {
        return when (val domainUser = userRepository.fetchUserProfile(false)) {
            is Result.ResultSuccess -> {
                // The returns inside this branch leave the function directly, so the value of the
                // when is used only by the error branch.
                domainUser.data.locale?.let { locale ->
                    return if (languageValidator.isValid(locale.language.orEmpty())) {
                        Result.ResultSuccess(locale)
                    } else {
                        Result.ResultError(AppError("Unable to map $locale to a locale"))
                    }
                } ?: return Result.ResultError(AppError("no locale specified for user"))
            }

            is Result.ResultError -> Result.ResultError(domainUser.error)
        }
    }
}
