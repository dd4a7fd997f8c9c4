package cards

/** [app.addcard.AddCardRouter] under the name this package's callers import. */
typealias AddCardRouter = app.addcard.AddCardRouter
