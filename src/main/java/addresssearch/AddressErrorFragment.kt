package addresssearch

/**
 * The base of the address screens that open on an address error (no coverage), under the name they
 * import: the same screen as [app.addresssearch.BaseAddressFragment].
 */
typealias AddressErrorFragment<T> = app.addresssearch.BaseAddressFragment<T>
