package app.geocoding

/**
 * The geocoding source under the package the address-at-point use case imports; it is
 * datasource.AddressDataSource.
 */
typealias AddressDataSource = datasource.AddressDataSource
