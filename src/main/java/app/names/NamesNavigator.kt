package app.names

/** The profile activity's navigation (profile.NamesNavigator) under the name this package's callers import. */
typealias NamesNavigator = profile.NamesNavigator
