/*
 * A chip carrying an ETA whose visibility comes only from canShow, even when eta is null.
 */
package app.map.model

import chip.MapMarkerChip

data class MapMarkerChipEtaModel(
    val canShow: Boolean,
    val eta: Int?
) : MapMarkerChip() {
    override fun canShowChip(): Boolean = canShow
}
