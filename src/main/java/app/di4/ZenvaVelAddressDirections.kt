package app.di4

/** The offer screen's address search direction under the name the coordinator's runnable uses. */
typealias ZenvaVelAddressDirections = NavGraphBookingActionOfferAddress
