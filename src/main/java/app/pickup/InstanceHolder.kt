/*
 * Declares an empty public singleton object that holds no members or state.
 */
package app.pickup

object InstanceHolder
