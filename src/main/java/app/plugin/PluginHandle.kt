/*
 * Declares a handle for fetching a typed plugin, attaching an object, and observing plugin events.
 */
package app.plugin

import events.PluginEvent
import storage.EventPredicate

interface PluginHandle {
    fun <T : Plugin?> getPlugin(): T?
    fun attach(kClass: Any?)
    fun observe(isFeatureEnabled: Boolean, function: ((PluginEvent, EventPredicate) -> Unit)?)
}
