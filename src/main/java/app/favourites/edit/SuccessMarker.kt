/*
 * Stateless BaseMarker singleton posted to deleteResult after a successful favourite save.
 */
package app.favourites.edit

internal object SuccessMarker : BaseMarker()
