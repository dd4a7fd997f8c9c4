package app.bindings

import app.names.NamesHost

/**
 * Binds goBackToUserProfile on the names host as a no-argument callback (the e-mail screen's
 * return once its address is saved).
 */
class GoBackToUserProfileOtherRef(private val receiver: NamesHost) : Function0<Unit> {
    override fun invoke() {
        receiver.goBackToUserProfile()
    }
}
