package locale

import app.booking.PostalCodeDescriptor
import java.util.Locale

/**
 * Postal code rules of a card's billing country: the form shows (and checks) the postal code only for the
 * countries whose card payments ask for it (US ZIP codes, UK postcodes, Canadian postal codes).
 */
class CountryPostalCodeFormats : LocaleFormatterFactory {
    override fun create(locale: Locale): PostalCodeDescriptor = when (locale.country) {
        "US" -> PostalCodeDescriptor(true, Regex("\\d{5}(-\\d{4})?"))
        "GB" -> PostalCodeDescriptor(true, Regex("[A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}"))
        "CA" -> PostalCodeDescriptor(true, Regex("[A-Z]\\d[A-Z] ?\\d[A-Z]\\d"))
        else -> PostalCodeDescriptor(shouldShow = false)
    }
}
