package app.booking.ui

// A no-op action for String-based callbacks
internal val IgnoreStringAction: (String) -> Unit = { }
