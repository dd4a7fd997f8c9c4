/*
 * Calls goToUserJallaLin on the host cast to NamesNavigator; a failed cast throws.
 */
package app.bindings

import app.names.NamesHost
import app.names.NamesNavigator

class GoToUserJallaLinRef(private val receiver: NamesHost) : Function0<Unit> {
    override fun invoke() {
        (receiver as NamesNavigator).goToUserJallaLin()
    }
}
