/*
 * A numbered stop marker that implements MapMarker and compares by position and number.
 */
package app.map.model

import location.Coordinates

data class ViaMapMarkerModel(
    override val position: Coordinates?,
    val onClick: MapMarkerOnClickListener?,
    val number: Int
) : MapMarker {

    // onClick is left out of equality on purpose
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, its class is null and cannot match, so this returns false.
        if (javaClass != other?.javaClass) return false

        other as ViaMapMarkerModel

        // Two markers that differ only in their click lambdas count as equal, so rebuilding the
        // callback alone does not register as a change.
        if (position != other.position) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields as equals, with a null position counted as 0: a null position
        // with number 2 gives 31*0+2 = 2.
        var result = position?.hashCode() ?: 0
        result = 31 * result + number
        return result
    }
}
