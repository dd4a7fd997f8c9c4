package app.di4

/** The offer screen's no-coverage address direction under the name the coordinator's runnable uses. */
typealias ZenvaVelAddressOnErrorDirections = NavGraphBookingActionOfferAddressOnError
