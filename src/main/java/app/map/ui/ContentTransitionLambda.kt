/*
 * Chooses what a marker chip shows during an animated transition. When state is true it shows a
 * StatusIcon with a null first argument; otherwise it shows mapPin for an ETA model, simpleMarker
 * for a prebooking model, and nothing for any other model. Each branch sits between composer.e
 * with its own key and a matching composer.H, nested for the inner type check, so every e call is
 * closed before invoke returns.
 */
package app.map.ui

import ay.MapMarkerChipModel
import app.map.model.MapMarkerChipEtaModel
import app.map.model.MapMarkerChipPrebookingModel
import app.ui.components.StatusIcon
import q0.j_2
import w.o_2

class ContentTransitionLambda(
    val content: MapMarkerChipModel
) : Function4<o_2, Boolean, j_2, Int, Unit> {
    override fun invoke(
        animatedVisibility: o_2,
        state: Boolean,
        composer: j_2,
        flags: Int
    ) {
        if (state) {
            composer.e(-1245247815)
            StatusIcon(
                null,
                composer = composer,
                changed = 0,
                mask = 1
            )
            composer.H();
        } else {
            composer.e(-1245247756);
            val marker = content
            if (marker is MapMarkerChipEtaModel) {
                composer.e(-1245247668);
                mapPin(marker, composer, 0)
                composer.H()
            } else if (marker is MapMarkerChipPrebookingModel) {
                composer.e(-1245247579);
                simpleMarker(marker, composer, 0)
                composer.H()
            } else {
                composer.e(-1245247521);
                composer.H()
            }
            composer.H();
        }
    }
}
