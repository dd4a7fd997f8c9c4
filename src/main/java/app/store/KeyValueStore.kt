package app.store

/**
 * app.storage.KeyValueStore under the name this package's callers import.
 */
typealias KeyValueStore = app.storage.KeyValueStore
