/*
 * Extends SdkCore with plugin registration, removal by name, keyed event listeners, session lookup
 * by id and an InternalLogger config.
 */
package app.plugin

import com.datadog.android.api.InternalLogger
import com.datadog.android.api.SdkCore

interface PluginManager : SdkCore {
    fun registerPlugin(plugin: Plugin)
    fun addListener(key: String, listener: EventListener)
    fun removePlugin(name: String?)
    fun getSession(id: String): PluginHandle?
    val config: InternalLogger
}
