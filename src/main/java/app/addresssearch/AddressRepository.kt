package app.addresssearch

/**
 * The address lookups under the package these callers import; it is app.address.AddressRepository.
 */
typealias AddressRepository = app.address.AddressRepository
