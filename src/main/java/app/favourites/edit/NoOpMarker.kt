/*
 * Stateless singleton that, unlike the marker objects, does not extend BaseMarker.
 */
package app.favourites.edit

internal object NoOpMarker
