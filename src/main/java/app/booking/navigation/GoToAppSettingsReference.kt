/*
 * Adapts BookingView.goToAppSettings into a no-argument callback that forwards each call.
 */
package app.booking.navigation

import app.intent.BookingView

class GoToAppSettingsReference(
    private val receiver: BookingView,
) : Function0<Unit> {
    override fun invoke() {
        receiver.goToAppSettings()
    }
}
