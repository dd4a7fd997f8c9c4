package app.prebooking

/** Takes an address chosen on a search screen into the booking; the same contract as the pickup search's. */
typealias SetAddressUseCase = app.addresssearch.SelectPickupAddressUseCase
