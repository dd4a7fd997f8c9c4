package store

/**
 * Where the booking screen saves the pickup ETA of the booking being made: the draft booking
 * source (draftbooking.DraftBookingSource).
 */
typealias BookingDraftStore = draftbooking.DraftBookingSource<eta.EtaEstimate>
