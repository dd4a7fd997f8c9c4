/*
 * Builds a country list from the available locales by dropping the current country and blank
 * names, keeping one locale per country name, sorting by name and then putting the default locale
 * first.
 */
package locales

import app.result.Result
import java.util.Locale

class DeviceCountryProvider : CountryProvider{

    override fun getCountries(): Result.Success<List<Locale>> {
        val availableLocales = Locale.getAvailableLocales()
        val currentLocale = Locale.getDefault()

        val countryLocales = availableLocales.filter {
            it.displayCountry != currentLocale.displayCountry && !it.displayCountry.isNullOrEmpty()
        }

        // Remove duplicates
        val uniqueCountries = mutableSetOf<String>()
        // The set's add returns false for a name already seen, so only the first locale for each
        // country name is kept.
        val filteredLocales = countryLocales.filter { uniqueCountries.add(it.displayCountry) }

        // Sort countries alphabetically
        val sortedLocales = filteredLocales.sortedWith(CountryNameComparator()).toMutableList()

        // Add default locale to the top of the list
        sortedLocales.add(0, currentLocale)

        // The list is never empty, since it always holds at least the default locale.
        return Result.Success(sortedLocales)
    }
}
