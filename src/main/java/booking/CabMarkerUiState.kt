package booking

/**
 * The pickup marker shown over the middle of the map: the booking screen's view state
 * (app.booking3.BookingActivityViewState).
 */
typealias CabMarkerUiState = app.booking3.BookingActivityViewState
