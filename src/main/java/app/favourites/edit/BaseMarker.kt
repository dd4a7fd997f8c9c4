/*
 * Empty open base shared by the FirstMarker and SuccessMarker singletons.
 */
package app.favourites.edit

internal open class BaseMarker
