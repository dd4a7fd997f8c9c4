package addresses

/**
 * The address lookups' implementation under the name the prebooking screens import; it is
 * app.address.AddressRepositoryImpl.
 */
typealias DefaultAddressRepository = app.address.AddressRepositoryImpl
