/*
 * A no-argument callback that calls goBackToUserProfile() on the bound NamesHost.
 */
package app.bindings

import app.names.NamesHost

class GoBackToUserProfileRef2(private val receiver: NamesHost) : Function0<Unit> {
    override fun invoke() {
        receiver.goBackToUserProfile()
    }
}
