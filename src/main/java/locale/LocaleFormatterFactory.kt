/*
 * Contract for building a PostalCodeDescriptor for a given Locale.
 */
package locale

import app.booking.PostalCodeDescriptor
import java.util.Locale

interface LocaleFormatterFactory {
    fun create(locale: Locale): PostalCodeDescriptor
}
