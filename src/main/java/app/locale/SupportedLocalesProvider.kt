/*
 * Declares the supported locales as a result that cannot fail.
 */
package app.locale

import app.result.Result
import java.util.Locale

interface SupportedLocalesProvider {
    fun getSupportedLocales(): Result.ResultSuccess<List<Locale>>
}
