/*
 * Adapts ContactActions.dismiss into a no-argument callback that forwards each call.
 */
package app.booking.navigation

import contact.ContactActions

class DismissPrivacyPolicyReference(
    private val receiver: ContactActions,
) : Function0<Unit> {
    override fun invoke() {
        receiver.dismiss()
    }
}
