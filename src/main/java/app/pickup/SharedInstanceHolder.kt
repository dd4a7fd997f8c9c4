/*
 * Declares an empty internal singleton object visible only within this module.
 */
package app.pickup

internal object SharedInstanceHolder
