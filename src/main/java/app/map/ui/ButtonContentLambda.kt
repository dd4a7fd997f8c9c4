/*
 * Calls mapMarkerSwitch for content with changed masked by 0xe, unless flags and 0x51 equal 16 and
 * composer.u() holds; then composer.y() runs instead.
 */
package app.map.ui

import app.map.model.AddressMapMarkerModel
import c0.j1_2
import q0.j_2

class ButtonContentLambda(
    val content: AddressMapMarkerModel,
    val changed: Int
) : Function3<j1_2, j_2, Int, Unit> {
    override fun invoke(
        it: j1_2,
        composer: j_2,
        flags: Int
    ) {
        if ((flags and 0x51) == 16 && composer.u()) {
            composer.y()
        } else {
            mapMarkerSwitch(content, composer, changed and 0xe or 0)
        }
    }
}
