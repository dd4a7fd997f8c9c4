package app.carddetails

/** The card form asks for a country's postal code format under this name: the locale formatter factory. */
typealias PostalCodeDescriptorRepository = locale.LocaleFormatterFactory

/** The postal code rules of [locale]'s country. */
fun locale.LocaleFormatterFactory.getDescriptor(locale: java.util.Locale): app.booking.PostalCodeDescriptor = create(locale)
