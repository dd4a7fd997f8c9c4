/*
 * Declares a stateless singleton object with no members of its own.
 */
package app.delivery3

internal object EmptyHolder
