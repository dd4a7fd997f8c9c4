package app.tipupdate

/**
 * The booking tip change under the package the tip use cases import; it is
 * bookingtip.BookingTipUpdate.
 */
typealias BookingTipUpdate = bookingtip.BookingTipUpdate
