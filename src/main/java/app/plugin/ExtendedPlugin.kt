package app.plugin

import app.logs.request.RequestFactory
import storage.StorageConfiguration

/**
 * A [Plugin] that also provides a [StorageConfiguration] and a [RequestFactory].
 */
interface ExtendedPlugin : Plugin {
    val eventSink: StorageConfiguration

    val dataStore: RequestFactory
}
