/*
 * Invokes mapPin for detail with changed, bit 0x1 set, passed through i8.b_2.I1; flags is unused.
 */
package app.map.ui

import app.map.model.MapMarkerChipEtaModel
import q0.j_2

class ContentDetailLambda(
    val detail: MapMarkerChipEtaModel,
    val changed: Int
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, flags: Int) {
        mapPin(detail, composer, i8.b_2.I1(changed or 0x1))
    }
}
