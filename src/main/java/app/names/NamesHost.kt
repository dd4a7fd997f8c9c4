package app.names

/** The profile screens' host (profile.NamesHost) under the name this package's callers import. */
typealias NamesHost = profile.NamesHost
