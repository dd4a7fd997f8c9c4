/*
 * Declares a source of country locales whose result type is always success, so callers never
 * handle an error.
 */
package locales

import app.result.Result
import java.util.Locale

interface CountryProvider {
  fun getCountries(): Result.Success<List<Locale>>
}
