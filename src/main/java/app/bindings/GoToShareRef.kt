/*
 * Forwards both strings, in argument order, to goToShare on the coordinator cast to RideView.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

class GoToShareRef(private val receiver: ElnoViaCoordinatorImpl) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        (receiver as RideView).goToShare(p1, p2)
    }
}
