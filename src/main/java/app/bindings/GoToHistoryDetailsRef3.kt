package app.bindings

/** The history list's "open a ride's details" reference, under the name the upcoming rides' page takes it by. */
typealias GoToHistoryDetailsRef3 = GoToHistoryDetailsRef
