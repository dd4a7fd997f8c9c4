/*
 * Stateless BaseMarker singleton, told apart from SuccessMarker only by identity.
 */
package app.favourites.edit

internal object FirstMarker : BaseMarker()
