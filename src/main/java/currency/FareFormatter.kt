package currency

/** Where the fare's currency code comes from: the configuration (its `currencyCode()`). */
typealias FareFormatter = configuration.ConfigurationRepository
