package app.booking.prebooking

/** [LoadingState] under the name the prebooking screen reads a load's outcome by. */
typealias ViewState = LoadingState
