/*
 * A chip with a fixed calendar icon, shown unless canShow is set to false.
 */
package app.map.model

import chip.MapMarkerChip
import fi.taksitampere.mobile.R

data class MapMarkerChipPrebookingModel(
    private val canShow: Boolean = true
) : MapMarkerChip() {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    val icon: Int = R.drawable.ic_calendar

    override fun canShowChip(): Boolean = canShow
}
