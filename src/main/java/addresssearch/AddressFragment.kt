package addresssearch

/** The address screen's base under the name its screens import: [app.addresssearch.BaseAddressFragment]. */
typealias AddressFragment<T> = app.addresssearch.BaseAddressFragment<T>
