package app.settings

/**
 * The app's key-value preferences as the device updater reads them.
 */
typealias KeyValueStore = app.storage.KeyValueStore
