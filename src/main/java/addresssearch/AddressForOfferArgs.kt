package addresssearch

/** The address-for-offer screen's navigation arguments: [app.addresssearch.AddressForOfferFragmentArgs]. */
typealias AddressForOfferArgs = app.addresssearch.AddressForOfferFragmentArgs
