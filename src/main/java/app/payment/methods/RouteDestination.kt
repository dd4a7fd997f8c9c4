package app.payment.methods

/** A navigation destination that a route string resolves to: the navigation library's destination. */
typealias RouteDestination = androidx.navigation.NavDestination
