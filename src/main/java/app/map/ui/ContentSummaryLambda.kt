/*
 * Invokes simpleMarker for summary with changed, bit 0x1 set, passed through i8.b_2.I1; flags is
 * unused.
 */
package app.map.ui

import app.map.model.MapMarkerChipPrebookingModel
import q0.j_2

class ContentSummaryLambda(
    val summary: MapMarkerChipPrebookingModel,
    val changed: Int
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, flags: Int,) {
        simpleMarker(summary, composer, i8.b_2.I1(changed or 0x1))
    }
}
