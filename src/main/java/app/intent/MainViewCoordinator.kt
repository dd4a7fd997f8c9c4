package app.intent

/** The pairing flow's coordinator ([MainView]) as the booking coordinator starts it. */
typealias MainViewCoordinator = MainView
