package offers

/** The offer saver the edit screen is built with. */
typealias DefaultOfferSelector = ZenvaVelSaverImpl
