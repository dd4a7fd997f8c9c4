package country

/** The countries a card's billing address may be in (the form's country list). */
typealias CountryLocaleProvider = locales.CountryProvider
