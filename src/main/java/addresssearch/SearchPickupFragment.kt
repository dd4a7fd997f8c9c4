package addresssearch

/** The pickup search's base under the name its screens import: the compose address search. */
typealias SearchPickupFragment<T> = SearchAddressFragment<T>
