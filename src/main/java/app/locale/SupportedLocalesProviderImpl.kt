/*
 * Supplies a fixed list of five language-only locales, always wrapped as success.
 */
package app.locale

import app.result.Result
import java.util.Locale

class SupportedLocalesProviderImpl : SupportedLocalesProvider {

    override fun getSupportedLocales(): Result.ResultSuccess<List<Locale>> {
        // Each call builds a new list in this order, and the success-only return type lets callers
        // skip error handling.
        return Result.ResultSuccess(
            listOf(
                Locale.forLanguageTag("en"),
                Locale.forLanguageTag("fr"),
                Locale.forLanguageTag("fi"),
                Locale.forLanguageTag("nl"),
                Locale.forLanguageTag("es")
            )
        )
    }
}
