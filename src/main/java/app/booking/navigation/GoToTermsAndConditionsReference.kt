/*
 * Adapts ContactActions.openUrl into a one-argument callback that opens the given URL string.
 */
package app.booking.navigation

import contact.ContactActions

class GoToTermsAndConditionsReference(
    private val receiver: ContactActions,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.openUrl(p1)
    }
}
