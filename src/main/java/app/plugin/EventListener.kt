/*
 * Declares one callback receiving an event of any type, including null.
 */
package app.plugin

interface EventListener {
    fun onEvent(event: Any?)
}
