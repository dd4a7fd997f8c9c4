/*
 * Adapts ContactActions.sendEmail into a one-argument callback that forwards the DomainEmail it
 * receives.
 */
package app.booking.navigation

import app.email2.DomainEmail
import contact.ContactActions

class GoToEmailFeedbackReference(
    private val receiver: ContactActions,
) : Function1<DomainEmail, Unit> {
    override fun invoke(p1: DomainEmail) {
        receiver.sendEmail(p1)
    }
}
