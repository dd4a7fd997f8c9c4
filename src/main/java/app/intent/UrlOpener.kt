package app.intent

/** The link opener under the name the booking coordinator holds it. */
typealias UrlOpener = UrlNavigator
