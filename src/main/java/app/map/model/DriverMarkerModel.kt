/*
 * Describes one driver on the map by id, position, bearing and icon URL.
 */
package app.map.model

import location.Coordinates

data class DriverMarkerModel(
    val id: String? = null,
    val position: Coordinates? = null,
    val bearing: Float? = null,
    val iconUrl: String? = null
) {
    /**
     * Joins the two values with no separator, so a null id gives "null" and a null URL adds
     * nothing: id "7" with no URL gives "7".
     */
    fun getIdAndIconUrl() = "$id${iconUrl ?: ""}"
}
