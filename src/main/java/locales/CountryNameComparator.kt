/*
 * Orders locales alphabetically by their displayed country name, using plain string comparison
 * rather than a locale-aware collator.
 */
package locales

import java.util.Comparator
import java.util.Locale

class CountryNameComparator: Comparator<Locale>{

  override fun compare(firstLocale: Locale, secondLocale: Locale): Int {
    return compareValues(firstLocale.displayCountry, secondLocale.displayCountry)
  }
}
