/*
 * A shared empty callback for places that need a click handler doing nothing.
 */
package app.map.ui

val NoOpAction: () -> Unit = {}
