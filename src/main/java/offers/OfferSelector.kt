package offers

/** Puts the chosen offer on the booking being edited: the offer saver. */
typealias OfferSelector = app.zenvavel.ZenvaVelSaver
