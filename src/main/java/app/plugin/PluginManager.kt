package app.plugin

import core.Component
import core.Configuration

interface PluginManager : Component {
    fun registerPlugin(plugin: Plugin)
    fun addListener(key: String, listener: EventListener)
    fun removePlugin(name: String?)
    /**
     * Returns null when no session exists for the id.
     */
    fun getSession(id: String): PluginHandle?
    val config: Configuration
}
