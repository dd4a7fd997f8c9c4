package payment

/** [app.addcard.AddCardNavigator] under the name this package's callers import. */
typealias AddCardNavigator = app.addcard.AddCardNavigator
